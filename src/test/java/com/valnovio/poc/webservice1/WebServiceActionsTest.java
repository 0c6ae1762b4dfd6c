/*
 * Tests printStart, insertAction and MyRequestAction through their console output. Each test swaps
 * System.out for a buffer before it runs and restores the saved stream afterwards, then matches
 * the captured text with regular expressions.
 */
package com.valnovio.poc.webservice1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.jboss.soa.esb.client.ServiceInvoker;
import org.jboss.soa.esb.helpers.ConfigTree;
import org.jboss.soa.esb.message.Message;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class WebServiceActionsTest {

	/**
	 * Saved when the instance is built, and JUnit builds a new instance for each test, so
	 * restore() puts back the stream that was active before capture().
	 */
	private final PrintStream console = System.out;
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

	@Before
	public void capture() {
		// Autoflush pushes each println into the buffer as it is written.
		System.setOut(new PrintStream(printed, true));
	}

	@After
	public void restore() {
		System.setOut(console);
	}

	private static Message message(Object body) {
		Message message = new Message();
		message.getBody().add(body);
		return message;
	}

	@Test
	public void printStartPrintsTimeAndMessageId() {
		Message message = message("req");
		message.getHeader().getCall().setMessageID(URI.create("urn:test:42"));
		assertSame(message, new printStart().process(message));
		assertTrue(printed.toString(), printed.toString().matches(
				"Request Start Time :\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d,\\d{3} : urn:test:42\\R"));
	}

	@Test
	public void insertActionDeliversToMessageSubService() throws Exception {
		BlockingQueue<Message> delivered = new LinkedBlockingQueue<Message>();
		// The consumer only queues what it receives. deliverAsync runs it on a new thread, so the
		// test waits up to ten seconds for the very same message object.
		ServiceInvoker.register("MessageSubService", "MessageSubService", delivered::add);
		Message message = message("payload");
		assertSame(message, new insertAction().process(message));
		assertSame(message, delivered.poll(10, TimeUnit.SECONDS));
		assertTrue(printed.toString().contains("This is WS insert Callpayload"));
	}

	@Test
	public void requestProcessReplacesBodyWithRequestFields() throws Exception {
		Message message = new MyRequestAction(new ConfigTree()).process(message("incoming"));
		Map<String, String> expected = new HashMap<String, String>();
		for (String field : new String[] { "emp-id", "emp-name", "emp-addr", "emp-sly", "emp-processed", "emp-info" }) {
			// Whatever the incoming body, process must leave a flat map of six dotted keys under
			// employeeinfo-request.employee-info, each with the value "1".
			expected.put("employeeinfo-request.employee-info." + field, "1");
		}
		assertEquals(expected, message.getBody().get());
		// (?s) lets .* cross line breaks, so the incoming body only has to appear somewhere
		// between the header and footer lines.
		assertTrue(printed.toString().matches("(?s).*REQUEST HEADER.*incoming.*REQUEST FOOTER.*"));
	}

	@Test
	public void exceptionHandlerPrintsErrorAndBody() {
		new MyRequestAction(new ConfigTree()).exceptionHandler(message("bad body"), new Exception("broken"));
		assertTrue(printed.toString(), printed.toString().matches(
				"(?s).*REQUEST HEADER.*!ERROR!\\Rbroken\\RFor Message: \\Rbad body\\R.*REQUEST FOOTER.*"));
	}
}
