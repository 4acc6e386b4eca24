/*
 * Holds a list of SubjectDTO values with two extra fields, isOver and nextParam, behind plain
 * getters and setters.
 */
package com.tortevio.eden.common.dto.know;

import java.util.List;

public class SubjectListDTO {
	/**
	 * isOver and setOver follow bean naming for a boolean, so bean tools see a property named
	 * over, while Gson, which reads fields, uses the key isOver.
	 */
	private boolean isOver;
    private String nextParam;
    private List<SubjectDTO> values;
	public String getNextParam() {
		return nextParam;
	}
	public void setNextParam(String nextParam) {
		this.nextParam = nextParam;
	}
	public boolean isOver() {
		return isOver;
	}
	public void setOver(boolean isOver) {
		this.isOver = isOver;
	}
	public List<SubjectDTO> getValues() {
		return values;
	}
	public void setValues(List<SubjectDTO> values) {
		this.values = values;
	}
}
