package com.valnovio.poc.webservice1;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.jboss.soa.esb.actions.annotation.Process;
import org.jboss.soa.esb.message.Message;

public class printStart {

	/**
	 * Logs the request start time together with the message ID.
	 * 
	 * @param message
	 */
	@Process
	public Message process(Message message) {
		 Calendar currentDate = Calendar.getInstance();
		 // Milliseconds follow a comma, padded to three digits, so 7 ms prints ",007".
		 SimpleDateFormat formatter  = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss,SSS");
		 String dateNow = formatter.format(currentDate.getTime());
		 
		
		// The ID comes from the call header and prints as "null" when none is set.
		System.out.println("Request Start Time :"+dateNow+" : "+message.getHeader().getCall().getMessageID());
		return message;
	}
}
