/*
 * Shows a booking notice passed in through the intent. onCreate inflates and binds the layout,
 * then loadNotice reads the book_notice extra. When the extra is present, its title becomes the
 * screen title, the header divider is hidden and its content fills the text view.
 */
package com.tortevio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortevio.R;
import com.tortevio.eden.common.dto.acivitydto.ActivityDetailDTO;

/**
 * 预约须知
 */
public class BookNoticeActivity extends BaseActivity {

    @Bind(R.id.bookNotices)
    TextView bookNoticesView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_notice);
        ButterKnife.bind(this);
        // Runs after binding because it writes to bookNoticesView. With no intent or no extra,
        // nothing is changed.
        loadNotice();
    }

    private void loadNotice() {
        Intent intent = getIntent();
        if (intent != null) {
            ActivityDetailDTO.BookTipsBlock bookTipsBlock = (ActivityDetailDTO.BookTipsBlock) intent.getSerializableExtra("book_notice");
            if (bookTipsBlock != null) {
                setCenterTitle(bookTipsBlock.getTitle());
                setHeaderDividerVisible(View.GONE);
                bookNoticesView.setText(bookTipsBlock.getContent());
            }
        }
    }
}
