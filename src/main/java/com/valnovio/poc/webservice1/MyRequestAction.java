/*
 * ESB action that logs an incoming request and puts a fixed map of employee request fields into
 * the message body. process prints the current body, builds the map and stores it at the body's
 * default location, wrapping its output in header and footer lines. exceptionHandler prints the
 * error text and the body between the same lines, and noOperation returns the message unchanged.
 */
package com.valnovio.poc.webservice1;

import java.util.HashMap;

import org.jboss.soa.esb.actions.AbstractActionLifecycle;
import org.jboss.soa.esb.helpers.ConfigTree;
import org.jboss.soa.esb.message.Message;

public class MyRequestAction extends AbstractActionLifecycle{
	
	    protected ConfigTree _config;

	    /**
	     * Public constructor.
	     *
	     * @param config
	     *            Action configuration.
	     */
	    public MyRequestAction(ConfigTree config) {
	        _config = config;
	    }

	    /**
	     * No Operation method.
	     *
	     * @param message
	     *            The message
	     * @return The message
	     */
	    public Message noOperation(Message message) {
	        // Do nothing
	        return message;
	    }
	    
	    /**
	     * Logs the message body and adds a map of employee request fields to it.
	     *
	     * @param message
	     * @return Message
	     */
	    public Message process(Message message) throws Exception { 
	   
	    	 logHeader();
	         System.out.println( message.getBody().get());
	         HashMap hm = new HashMap();
	         
	        // Each dotted key gets the constant "1"; nothing from the incoming body is copied into
	        // the map.
	        hm.put("employeeinfo-request.employee-info.emp-id", "1");
	        hm.put("employeeinfo-request.employee-info.emp-name", "1");
	        hm.put("employeeinfo-request.employee-info.emp-addr", "1");
	        hm.put("employeeinfo-request.employee-info.emp-sly", "1");
	        hm.put("employeeinfo-request.employee-info.emp-processed", "1");
	        hm.put("employeeinfo-request.employee-info.emp-info", "1");
	        
	         // add with no name replaces the body's default object, so the request printed above
	         // is no longer reachable there afterwards.
	         message.getBody().add(hm);
	         logFooter();
	        
		    
		return message;
	    }
	    
	    public void exceptionHandler(Message message,Throwable exception){

	    	
	    	logHeader();
		 
	        System.out.println("!ERROR!");
	        // getMessage may return null, which println prints as the word null.
	        System.out.println(exception.getMessage());
	        System.out.println("For Message: ");
	        System.out.println(message.getBody().get());
	        logFooter();
	    
	    }
	    
	    private void logHeader()
	    {
	        System.out
	                .println("&&&&&&&&&&&&&&&&&&&&REQUEST HEADER&&&&&&&&&&&&&&&&&&&&&&&&\n");
	    }

	    private void logFooter()
	    {
	        System.out
	                .println("&&&&&&&&&&&&&&&&&&&&REQUEST FOOTER&&&&&&&&&&&&&&&&&&&&&&&&\n");
	    }

	   

}
