/*
 * Runs the employee-insert flow in one JVM. It registers a MessageSubService that runs
 * EmployInsertAction and prints its reply, stamps a message with a random urn id, and runs
 * printStart and MyRequestAction. It then turns the arguments into an EmployeeInfo list that
 * insertAction delivers to that service. Any failure goes to exceptionHandler.
 */
package com.valnovio.poc;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.jboss.soa.esb.client.ServiceInvoker;
import org.jboss.soa.esb.helpers.ConfigTree;
import org.jboss.soa.esb.message.Message;

import com.valnovio.poc.dataserviceWs.EmployInsertAction;
import com.valnovio.poc.dataserviceWs.EmployeeInfo;
import com.valnovio.poc.webservice1.MyRequestAction;
import com.valnovio.poc.webservice1.insertAction;
import com.valnovio.poc.webservice1.printStart;

/**
 * The start: plays the ESB host's part, making the message and calling the actions in the order
 * a deployment lists them. Each argument is an employee record id,name,address,salary,processed,details.
 */
public class EsbExample {

	public static void main(String[] args) {
		// Registration must come before insertAction runs, because the stub invoker throws for a
		// service it does not know.
		ServiceInvoker.register("MessageSubService", "MessageSubService",
				message -> System.out.println(new EmployInsertAction().process(message).getBody().get()));

		Message message = new Message();
		message.getHeader().getCall().setMessageID(URI.create("urn:" + UUID.randomUUID()));
		message.getBody().add(String.join(" ", args));
		MyRequestAction request = new MyRequestAction(new ConfigTree());
		try {
			new printStart().process(message);
			System.out.println(request.process(request.noOperation(message)).getBody().get());

			// The ESB's transform of the request: one EmployeeInfo per record.
			List<EmployeeInfo> empList = new ArrayList<EmployeeInfo>();
			for (String arg : args) {
				// Needs six comma-separated fields. "7,Ann,Elm St,100,Y,none" fills every setter,
				// while "7,Ann" or a trailing empty field (which split drops) throws
				// ArrayIndexOutOfBoundsException into the catch.
				String[] fields = arg.split(",");
				EmployeeInfo info = new EmployeeInfo();
				info.setEmply_id(fields[0]);
				info.setEmply_nm(fields[1]);
				info.setEmply_add(fields[2]);
				info.setEmply_salary(fields[3]);
				info.setEmply_proces(fields[4]);
				info.setEmply_details(fields[5]);
				empList.add(info);
			}
			HashMap<String, Object> body = new HashMap<String, Object>();
			body.put("empList", empList);
			// Replaces the body, which holds one object; EmployInsertAction reads the list under
			// "empList".
			message.getBody().add(body);
			new insertAction().process(message);
		} catch (Exception e) {
			request.exceptionHandler(message, e);
		}
	}
}
