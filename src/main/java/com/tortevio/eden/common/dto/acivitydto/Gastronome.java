/*
 * Plain bean describing a gastronome: name, id, label, icon, description and a numeric level, each
 * reached through a getter and setter with no logic or validation. Fields stay null, or 0 for
 * level, until set.
 */
package com.tortevio.eden.common.dto.acivitydto;

public class Gastronome {
	private String masterName;
	private String masterId;
	private String label;
	private String masterIcon;
	private String masterDesc;
	/**
	 * No range is enforced, so any int is accepted.
	 */
	private int level;

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getMasterId() {
		return masterId;
	}

	public void setMasterId(String masterId) {
		this.masterId = masterId;
	}

	public String getMasterName() {
		return masterName;
	}

	public void setMasterName(String masterName) {
		this.masterName = masterName;
	}

	public String getMasterIcon() {
		return masterIcon;
	}

	public void setMasterIcon(String masterIcon) {
		this.masterIcon = masterIcon;
	}

	public String getMasterDesc() {
		return masterDesc;
	}

	public void setMasterDesc(String masterDesc) {
		this.masterDesc = masterDesc;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}
}
