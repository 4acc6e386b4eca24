/*
 * Exposes one employee account to data binding. name mirrors the employee's name, visibility can
 * be set from outside, and a click forwards the employee to an optional selection listener.
 */
package app.merchant.ui;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;

import app.callback.ItemSelectListener;

import com.tortevio.eden.common.dto.merchant.EmployeeAccountDTO;

public class EmployeeItemViewModel {

    public ObservableField<String> name = new ObservableField<>();
    public ObservableInt visibility = new ObservableInt(View.VISIBLE);

    EmployeeAccountDTO employee;

    public EmployeeItemViewModel(EmployeeAccountDTO employee) {
        this.employee = employee;
        // With a null employee, name stays unset, but clicks still pass null to the listener.
        if (this.employee != null) {
            name.set(this.employee.getName());
        }
    }

    ItemSelectListener<EmployeeAccountDTO> listener;

    public void setListener(ItemSelectListener<EmployeeAccountDTO> listener) {
        this.listener = listener;
    }

    /**
     * Without a listener the click is dropped.
     */
    public void onItemClick(View v) {
        if (listener != null) {
            listener.onSelect(employee);
        }
    }

    public void setVisibility(int visibility) {
        this.visibility.set(visibility);
    }
}
