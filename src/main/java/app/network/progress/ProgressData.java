/*
 * Holder for a nullable code, a nullable flag and an item list. The list starts empty and has no
 * setter, so it is filled through the list getItems returns.
 */
package app.network.progress;

import java.util.ArrayList;
import java.util.List;

public class ProgressData {
    private Integer code;
    private Boolean flag;
    private List<Object> items = new ArrayList<>();

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public Boolean getFlag() {
        return flag;
    }

    public void setFlag(Boolean flag) {
        this.flag = flag;
    }

    public List<Object> getItems() {
        return items;
    }

}
