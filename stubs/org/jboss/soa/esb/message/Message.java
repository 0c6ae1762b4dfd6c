/*
 * A plain class built with new; in JBoss ESB, Message is an interface obtained from
 * MessageFactory.
 */
package org.jboss.soa.esb.message;

import java.net.URI;

/**
 * Stand-in for the ESB host's message: only the members this project calls.
 */
public class Message {

	private final Body body = new Body();
	private final Header header = new Header();

	public Body getBody() {
		return body;
	}

	public Header getHeader() {
		return header;
	}

	/** Holds one object: get() returns what add(Object) set last, null before. */
	public static class Body {
		private Object content;

		public void add(Object value) {
			content = value;
		}

		public Object get() {
			return content;
		}
	}

	public static class Header {
		private final Call call = new Call();

		public Call getCall() {
			return call;
		}
	}

	public static class Call {
		private URI messageID;

		public URI getMessageID() {
			return messageID;
		}

		public void setMessageID(URI messageID) {
			this.messageID = messageID;
		}
	}
}
