/*
 * Delivers in-process to consumers held in a static map, each on a new thread, instead of over the
 * ESB's transports.
 */
package org.jboss.soa.esb.client;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import org.jboss.soa.esb.message.Message;

/**
 * Stand-in for the ESB host's service client: delivers to services registered in this JVM.
 */
public class ServiceInvoker {

	private static final Map<String, Consumer<Message>> services = new ConcurrentHashMap<String, Consumer<Message>>();

	private final String service;

	public ServiceInvoker(String category, String name) {
		service = category + "/" + name;
	}

	/** The host's part: adds the service of that category and name. */
	public static void register(String category, String name, Consumer<Message> consumer) {
		services.put(category + "/" + name, consumer);
	}

	/** Hands the message, on a new thread, to the service; an unknown service throws. */
	public void deliverAsync(final Message message) {
		final Consumer<Message> consumer = services.get(service);
		if (consumer == null) {
			throw new IllegalStateException("No service registered as " + service);
		}
		new Thread(() -> consumer.accept(message), service).start();
	}
}
