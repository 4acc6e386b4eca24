/*
 * Serializable holder for one LogisticsInfoDTO, read and replaced through its getter and setter
 * with no checks, so the field stays null until it is set.
 */
package com.tortevio.eden.common.dto.merchant;

import com.tortevio.eden.common.dto.LogisticsInfoDTO;

import java.io.Serializable;

public class MerchantItemDTO implements Serializable{
	
	private static final long serialVersionUID = -7060410544600464432L;
	private LogisticsInfoDTO logisticsInfo;

	public LogisticsInfoDTO getLogisticsInfo() {
		return logisticsInfo;
	}

	public void setLogisticsInfo(LogisticsInfoDTO logisticsInfo) {
		this.logisticsInfo = logisticsInfo;
	}
	
	
	
}
