package com.tortevio.eden.common.dto.know;

import java.io.Serializable;
import java.util.Date;

/**
 * A subject (志趣) in the subject list.
 */
public class SubjectDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private String title;
    private String picUrl;
    private Date lastModifyTime;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public Date getLastModifyTime() {
        return lastModifyTime;
    }
}
