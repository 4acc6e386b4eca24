package com.tortevio.eden.common.dto.order;

import java.util.Date;
import java.util.List;

/**
 * A consumed code record in detail.
 */
public class ConsumedRecordDTO {

    private long orderId;
    private String title;
    private String pic;
    private String activityTime;
    private String trueName;
    private String phone;
    private List<Long> codeList;
    private Date checkTime;

    public long getOrderId() {
        return orderId;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getActivityTime() {
        return activityTime;
    }

    public String getTrueName() {
        return trueName;
    }

    public String getPhone() {
        return phone;
    }

    public List<Long> getCodeList() {
        return codeList;
    }

    public Date getCheckTime() {
        return checkTime;
    }
}
