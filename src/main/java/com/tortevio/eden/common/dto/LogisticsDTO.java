package com.tortevio.eden.common.dto;

import java.util.List;

/**
 * Logistics of a shipment: carrier name, waybill number and events.
 */
public class LogisticsDTO {

    private String name;
    private String logisticsId;
    private List<LogisticsInfoDTO> logisticsInfos;

    public String getName() {
        return name;
    }

    public String getLogisticsId() {
        return logisticsId;
    }

    public List<LogisticsInfoDTO> getLogisticsInfos() {
        return logisticsInfos;
    }
}
