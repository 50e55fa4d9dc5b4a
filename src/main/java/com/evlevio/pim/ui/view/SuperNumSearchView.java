package com.evlevio.pim.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evlevio.pim.R;

/**
 * 号码百事通搜索框：输入为空时列出历史提示，输入时列出联想词，回车或点击提示时搜索。
 */
public class SuperNumSearchView extends LinearLayout {

	public interface SearchViewListener {
		/** 输入变化；输入清空时 text 为 null。 */
		void onRefreshAutoComplete(String text);

		void onSearch(String text);
	}

	private EditText etInput;

	private ImageView ivDelete;

	private ListView lvTips;

	private ArrayAdapter<String> hintAdapter;

	private ArrayAdapter<String> autoCompleteAdapter;

	private SearchViewListener searchViewListener;

	public SuperNumSearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.super_num_search_view, this, true);
		etInput = (EditText) findViewById(R.id.search_et_input);
		ivDelete = (ImageView) findViewById(R.id.search_iv_delete);
		lvTips = (ListView) findViewById(R.id.search_lv_tips);
		etInput.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				String text = s.toString();
				if (text.length() == 0) {
					ivDelete.setVisibility(View.GONE);
					showTips(hintAdapter);
					if (searchViewListener != null) {
						searchViewListener.onRefreshAutoComplete(null);
					}
				} else {
					ivDelete.setVisibility(View.VISIBLE);
					showTips(autoCompleteAdapter);
					if (searchViewListener != null) {
						searchViewListener.onRefreshAutoComplete(text);
					}
				}
			}
		});
		etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
						|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					search(etInput.getText().toString());
					return true;
				}
				return false;
			}
		});
		ivDelete.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				etInput.setText("");
			}
		});
		lvTips.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String text = String.valueOf(parent.getItemAtPosition(position));
				etInput.setText(text);
				etInput.setSelection(text.length());
				search(text);
			}
		});
	}

	public EditText getEtInput() {
		return etInput;
	}

	public void setSearchViewListener(SearchViewListener searchViewListener) {
		this.searchViewListener = searchViewListener;
	}

	public void setTipsHintAdapter(ArrayAdapter<String> hintAdapter) {
		this.hintAdapter = hintAdapter;
	}

	public void setAutoCompleteAdapter(ArrayAdapter<String> autoCompleteAdapter) {
		this.autoCompleteAdapter = autoCompleteAdapter;
	}

	private void showTips(ArrayAdapter<String> adapter) {
		lvTips.setAdapter(adapter);
		lvTips.setVisibility(adapter == null || adapter.isEmpty() ? View.GONE : View.VISIBLE);
	}

	private void search(String text) {
		lvTips.setVisibility(View.GONE);
		if (searchViewListener != null) {
			searchViewListener.onSearch(text);
		}
	}
}
