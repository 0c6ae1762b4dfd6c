/*
 * Saves a list of employee records from an ESB message through Hibernate and writes an XML result
 * fragment back into that same message. The body's default object must be a HashMap whose
 * "empList" entry is a List of EmployeeInfo. All elements are saved in one transaction on a
 * session factory that is opened and closed within the call, and the response is written whether
 * or not the save succeeds.
 */
package com.valnovio.poc.dataserviceWs;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.cfg.Configuration;
import org.jboss.soa.esb.actions.annotation.Process;
import org.jboss.soa.esb.message.Message;

public class EmployInsertAction {
	
	
	@Process
	public Message process(Message message){
			
		String result = "Data is not inserted";
		String responseMsg1 = "<say:employeeinfo-response xmlns:say='http://www.jboss.org/sayHi' xmlns:soapenv='http://schemas.xmlsoap.org/soap/envelope/'><say:result>";
		String responseMsg2 = "</say:result></say:employeeinfo-response>";
		String responseMsg = "";
		Calendar currentDate = Calendar.getInstance();
	    // Pattern "SSS" pads milliseconds to three digits, so 5 ms gives ".005".
	    SimpleDateFormat formatter  = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
	    String dateNow = formatter.format(currentDate.getTime());
	    
		
		try{
			System.out.println("This is Data published to WS.....");
			// A body of another type or a missing "empList" entry throws here or just below, and
			// the outer catch leaves the failure text in place.
			HashMap hm = (HashMap)message.getBody().get();
			List EmpInfo = (List) hm.get("empList");
			System.out.println(""+EmpInfo.size());
			
			SessionFactory sessionFactory;
			// configure() with no argument reads hibernate.cfg.xml from the classpath, and this
			// factory is rebuilt on every call and closed in the finally block.
			sessionFactory = new Configuration().configure().buildSessionFactory();
			
			Session session = sessionFactory.openSession();
			Transaction transaction = null;
			try {
				transaction = session.beginTransaction();
				for(int i=0;i<EmpInfo.size();i++){
					
					EmployeeInfo empInfo = (EmployeeInfo)EmpInfo.get(i);
					   session.save(empInfo);
				}
				
					   transaction.commit();
					   // The success text and timestamp are set only after a successful commit.
					   // Otherwise the response says the data is not inserted.
					   result="Data is successfully inserted at "+dateNow;
					   
			} catch (HibernateException e) {
				if (transaction != null) {
					transaction.rollback();
				}
				e.printStackTrace();
			} finally {
				session.close();
				sessionFactory.close();
			}
			
			System.out.println("Done");
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
		
		responseMsg = responseMsg1+result+responseMsg2;
		// Stores the response at the body's default location, replacing the request map that was
		// read from there.
		message.getBody().add(responseMsg);
		
		return message;
		
	}

}
