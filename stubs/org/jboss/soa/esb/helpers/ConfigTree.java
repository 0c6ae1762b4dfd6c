package org.jboss.soa.esb.helpers;

/**
 * Stand-in for the ESB host's action configuration, handed to an action's constructor; empty here.
 */
public class ConfigTree {
}
