package com.tortevio.eden.common.dto.order;

import java.util.Date;
import java.util.List;

/**
 * A consumed code record in the check history.
 */
public class ConsumedRecordListDTO {

    private long recordId;
    private String title;
    private List<Long> codeList;
    private Date checkTime;

    public long getRecordId() {
        return recordId;
    }

    public String getTitle() {
        return title;
    }

    public List<Long> getCodeList() {
        return codeList;
    }

    public Date getCheckTime() {
        return checkTime;
    }
}
