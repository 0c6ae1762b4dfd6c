package org.jboss.soa.esb.actions;

/**
 * Stand-in for the ESB host's base class of lifecycle actions; empty here.
 */
public abstract class AbstractActionLifecycle {
}
