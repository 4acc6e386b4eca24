/*
 * Shows the booking notes passed in under the book_notice extra as an
 * ActivityDetailDTO.BookTipsBlock. Its title becomes the header title and its content fills the
 * single text view bound in onCreate.
 */
package com.tortevio.buyer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.eden.common.dto.acivitydto.ActivityDetailDTO;

public class BookNoticeActivity extends BaseActivity {

    @Bind(R.id.bookNotices)
    TextView bookNoticesView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_notice);
        ButterKnife.bind(this);
        showNotice();
    }

    private void showNotice() {
        Intent intent = getIntent();
        if (intent != null) {
            ActivityDetailDTO.BookTipsBlock bookTipsBlock = (ActivityDetailDTO.BookTipsBlock) intent.getSerializableExtra("book_notice");
            // Without the extra, neither the title, the divider nor the text is set.
            if(bookTipsBlock != null){
                setTitle(bookTipsBlock.getTitle());
                setHeaderDividerVisible(View.GONE);

                bookNoticesView.setText(bookTipsBlock.getContent());
            }

        }
    }
}
