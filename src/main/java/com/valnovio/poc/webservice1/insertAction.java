package com.valnovio.poc.webservice1;

import org.jboss.soa.esb.actions.annotation.Process;
import org.jboss.soa.esb.client.ServiceInvoker;
import org.jboss.soa.esb.message.Message;

public class insertAction {
	private ServiceInvoker serviceInvoker;

	/**
	 * Logs the message body and forwards the message asynchronously
	 * to the MessageSubService service.
	 * 
	 * @param message
	 */
	@Process
	public Message process(Message message) {
		try {

			System.out.println("This is WS insert Call" +message.getBody().get());
			// A new invoker is created on each call, and the service category and name are both
			// "MessageSubService".
			serviceInvoker = new ServiceInvoker("MessageSubService", "MessageSubService");
			// Delivery is asynchronous with no reply awaited. Failures are only printed, and the
			// message is returned unchanged.
			serviceInvoker.deliverAsync(message);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return message;
	}
}
