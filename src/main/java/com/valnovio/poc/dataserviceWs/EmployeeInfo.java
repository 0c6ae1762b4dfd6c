/*
 * Holds one employee record as six string properties with plain getters and setters;
 * EmployInsertAction casts each element of the incoming list to this type and hands it to
 * Hibernate's session.save.
 */
package com.valnovio.poc.dataserviceWs;

public class EmployeeInfo {

	/**
	 * Every value, the salary included, is kept as an unvalidated string, and any field left unset
	 * stays null.
	 */
	private String emply_id;
	private String emply_nm;
	private String emply_add;
	private String emply_salary;
	private String emply_proces;
	private String emply_details;

	public String getEmply_id() {
		return emply_id;
	}

	public void setEmply_id(String emply_id) {
		this.emply_id = emply_id;
	}

	public String getEmply_nm() {
		return emply_nm;
	}

	public void setEmply_nm(String emply_nm) {
		this.emply_nm = emply_nm;
	}

	public String getEmply_add() {
		return emply_add;
	}

	public void setEmply_add(String emply_add) {
		this.emply_add = emply_add;
	}

	public String getEmply_salary() {
		return emply_salary;
	}

	public void setEmply_salary(String emply_salary) {
		this.emply_salary = emply_salary;
	}

	public String getEmply_proces() {
		return emply_proces;
	}

	public void setEmply_proces(String emply_proces) {
		this.emply_proces = emply_proces;
	}

	public String getEmply_details() {
		return emply_details;
	}

	public void setEmply_details(String emply_details) {
		this.emply_details = emply_details;
	}

	
}
