/*
 * Loads one page of subjects for a keyword and shows it in a shared adapter. loadSubjects sends
 * the request; on success it stores the page, clears the adapter when refreshing and appends one
 * row binder per subject. The optional listener gets onCancel after each successful page and
 * onAction on errors while paging, but not on a failed refresh. isEmpty and getSubjectList read
 * the stored page.
 */
package app.viewmodel;

import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.buyer.widget.fragment.SubjectFragment;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.know.SubjectDTO;
import com.tortevio.eden.common.dto.know.SubjectListDTO;
import com.tortevio.sdk.module.subject.SubjectModule;
import com.tortevio.buyer.binder.type.BinderSectionType;
import com.tortevio.buyer.binder.type.BinderViewType;

import java.util.ArrayList;
import java.util.List;

import app.adapter.BinderAdapter;
import app.binders.SubjectListAdapter;
import app.net.callback.ActionCallback;
import app.session.ForceLogoutCallback;

public class SubjectListPresenter {

    private BaseActivity activity;
    /**
     * Optional; when null, both success and error notifications are skipped.
     */
    ActionCallback listener;

    private SubjectFragment.ScrollCallback fragmentListener;

    /**
     * Null until the first successful load.
     */
    SubjectListDTO subjectList;
    public SubjectListPresenter(BaseActivity activity){
        this.activity = activity;
    }

    public void loadSubjects(final boolean refresh, int page, final String keyword, final BinderAdapter<BinderSectionType, BinderViewType> adapter) {

        final ForceLogoutCallback callback = new ForceLogoutCallback<SubjectListDTO>(activity) {

            @Override
            protected void handleErrorCode(ErrorCode error) {
                super.handleErrorCode(error);
                // An error while refreshing gets only the base handling; an error on a later page
                // also notifies the listener.
                if (listener != null && !refresh) {
                    listener.onAction();
                }

            }

            @Override
            protected void onSuccess(SubjectListDTO result) {

                // Replaced with each page, so isEmpty and getSubjectList describe only the latest
                // page.
                subjectList = result;
                showSubjects(refresh, result.getValues(), adapter);
            }

        };

        SubjectModule.getInstance().getSubjectList(page, keyword, callback);
    }

    synchronized private void showSubjects(final boolean refresh, final List<SubjectDTO> subjects,final BinderAdapter<BinderSectionType, BinderViewType> adapter) {

        // A refresh clears before adding, so a refreshed page replaces the list while other calls
        // append: 10 rows then 10 more give 20.
        if (refresh && adapter != null) adapter.clear();

        bindItems(subjects, adapter);
        // onCancel runs after the rows are added, even for an empty page.
        if (listener != null) {
            listener.onCancel();
        }

    }

    synchronized private void bindItems(List<SubjectDTO> subjects,final BinderAdapter<BinderSectionType, BinderViewType> adapter) {

        List models = new ArrayList();

        // A null page counts as empty, so nothing is appended.
        int size = subjects == null? 0 : subjects.size();
        for(int i=0; i<size;i++) {
            SubjectDTO subject = subjects.get(i);
            models.add(new SubjectListAdapter(activity, subject));
        }

        if (adapter != null) adapter.addItems(BinderSectionType.LIST_ITEM, models);
    }

    public void setListener(ActionCallback listener) {
        this.listener = listener;
    }

    public void setFragmentListener(SubjectFragment.ScrollCallback fragmentListener) {
        this.fragmentListener = fragmentListener;

    }

    /**
     * 列表是否为空
     */
    public boolean isEmpty() {

        int size =0;
        if(subjectList != null){
            List<SubjectDTO> subjects = subjectList.getValues();
            size = subjects == null? 0 : subjects.size();
        }

        // No load yet, or a page with null or no values, counts as empty.
        if(size ==0){
            return true;
        }

        return false;
    }
    public SubjectListDTO getSubjectList ()
    {
        return subjectList;
    }
}
