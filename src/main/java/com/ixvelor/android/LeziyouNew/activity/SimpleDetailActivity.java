/*
 * Detail screen that copies the "title", "content" and "url" extras into a SimpleIntro installed
 * as functionView. Any extra that is missing is passed on as null.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.os.Bundle;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.extra.SimpleIntro;

/**
 * 简单详情页:extras "title",以及 "content"(HTML)或 "url"。
 */
public class SimpleDetailActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SimpleIntro intro = new SimpleIntro(this);
		functionView = intro;
		intro.setTitle(getIntent().getStringExtra("title"));
		intro.setContent(getIntent().getStringExtra("content"));
		intro.setUrl(getIntent().getStringExtra("url"));
	}
}
