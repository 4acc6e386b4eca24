/*
 * Serializable bean holding a LogisticsInfoDTO and a telephone string; compared with the merchant
 * item class it adds the telephone field, and neither field is checked or defaulted.
 */
package com.tortevio.eden.common.dto.order;

import com.tortevio.eden.common.dto.LogisticsInfoDTO;

import java.io.Serializable;

public class ItemDTO implements Serializable{
	
	private static final long serialVersionUID = -7060410544600464432L;
	private LogisticsInfoDTO logisticsInfo;
	private String telephone;
	public LogisticsInfoDTO getLogisticsInfo() {
		return logisticsInfo;
	}
	public void setLogisticsInfo(LogisticsInfoDTO logisticsInfo) {
		this.logisticsInfo = logisticsInfo;
	}
	public String getTelephone() {
		return telephone;
	}
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

}
