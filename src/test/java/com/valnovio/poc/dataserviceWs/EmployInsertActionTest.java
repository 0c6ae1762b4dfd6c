/*
 * Checks EmployInsertAction against the database named in Hibernate's classpath configuration.
 * Each test inserts employees with fresh UUID ids through a one-object message body, then reads
 * the rows back through a factory shared by the class. Random ids keep reruns from colliding with
 * rows left by earlier runs.
 */
package com.valnovio.poc.dataserviceWs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.UUID;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;
import org.jboss.soa.esb.message.Message;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class EmployInsertActionTest {

	private static final String RESULT = "<say:result>Data is successfully inserted at ";
	private static final String NOT_INSERTED = "<say:result>Data is not inserted</say:result>";

	private static EmployeeInfo employee(String id, String name) {
		EmployeeInfo info = new EmployeeInfo();
		info.setEmply_id(id);
		info.setEmply_nm(name);
		return info;
	}

	private static Object insert(Object body) {
		Message message = new Message();
		message.getBody().add(body);
		return new EmployInsertAction().process(message).getBody().get();
	}

	private static Object insertEmployees(EmployeeInfo... employees) {
		HashMap<String, Object> body = new HashMap<String, Object>();
		body.put("empList", Arrays.asList(employees));
		return insert(body);
	}

	/**
	 * Built once before the tests and closed after all of them; stored() opens a short-lived
	 * session for each lookup.
	 */
	private static SessionFactory factory;

	@BeforeClass
	public static void openFactory() {
		factory = new Configuration().configure().buildSessionFactory();
	}

	@AfterClass
	public static void closeFactory() {
		factory.close();
	}

	private static EmployeeInfo stored(String id) {
		try (Session session = factory.openSession()) {
			// Hibernate's get returns null when no row has that id, which the rollback test relies
			// on.
			return session.get(EmployeeInfo.class, id);
		}
	}

	@Test
	public void storesAllEmployeesAndAnswersWithTimestamp() {
		String first = UUID.randomUUID().toString(), second = UUID.randomUUID().toString();
		String response = (String) insertEmployees(employee(first, "Ann"), employee(second, "Bob"));
		// The reply must end with the insertion time as yyyy-MM-dd HH:mm:ss.SSS, with a dot before
		// the milliseconds.
		assertTrue(response, response.matches("<say:employeeinfo-response .*" + RESULT + "\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d{3}</say:result></say:employeeinfo-response>"));
		assertEquals("Ann", stored(first).getEmply_nm());
		assertEquals("Bob", stored(second).getEmply_nm());
	}

	@Test
	public void failedSaveRollsBackAndAnswersNotInserted() {
		String id = UUID.randomUUID().toString(), other = UUID.randomUUID().toString();
		// The third record repeats the second one's id, so the save fails. Asserting that the
		// first, distinct row is also absent checks that the whole batch is rolled back, not just
		// the duplicate.
		assertTrue(((String) insertEmployees(employee(other, "Ann"), employee(id, "Bob"), employee(id, "Cy"))).contains(NOT_INSERTED));
		assertNull(stored(other));
		assertNull(stored(id));
	}

	@Test
	public void bodyThatIsNotAMapAnswersNotInserted() {
		// A String body, not a Map, must give the not-inserted reply rather than an exception.
		assertTrue(((String) insert("not a map")).contains(NOT_INSERTED));
	}
}
