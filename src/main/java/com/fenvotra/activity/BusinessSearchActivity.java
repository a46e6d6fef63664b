/*
 * Lets the user pick a search category from a two-entry spinner and type a keyword, then opens
 * BusinessSearchResultActivity with the chosen type code and the keyword. The spinner's selection
 * listener keeps the type field current, and onGoClick reads it when the go button is pressed. The
 * cancel view and the transparent background both close the screen, and the arrow view opens the
 * spinner.
 */
package com.fenvotra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.SimpleAdapter;
import android.widget.Spinner;

import com.aldemex.activity.R;
import com.fenvotra.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessSearchActivity extends BaseActivity {

    private Spinner typeSp;
    /**
     * Parallel to typeArray: the label at index i is shown in the spinner, and the code at the
     * same index is what gets searched.
     */
    private final String[] typeStrArray = {"能手", "商家"};
    private final String[] typeArray = {"SC00", "BS"};
    private List<Map<String, Object>> typeList = new ArrayList<Map<String, Object>>();
    /**
     * Matches position 0 of typeArray, so a search made before any selection callback still uses
     * the first category.
     */
    private String type = "SC00";
    private EditText keywordET;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_search);

        initView();
    }

    private void initView() {
        initTypeSp();
        keywordET = (EditText)findViewById(R.id.et_key_word);
        keywordET.requestFocus();
    }

    private void initTypeSp() {
        // Each label is wrapped in a one-key map because SimpleAdapter binds the "type" key to the
        // title view of the row layout.
        for(String type : typeStrArray) {
            Map<String, Object> item = new HashMap<String, Object>();
            item.put("type", type);
            typeList.add(item);
        }
        SimpleAdapter typeAdapter = new SimpleAdapter(this, typeList, R.layout.certificate_type_spinner, new String[] {"type"},
                new int[] {R.id.title});
        typeSp = (Spinner)findViewById(R.id.sp_type);
        typeSp.setAdapter(typeAdapter);
        typeSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                    long id) {
                // The spinner position indexes typeArray directly, which relies on both arrays
                // keeping the same order and length.
                type = typeArray[position];
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void onGoClick(View v) {
        String keyword = keywordET.getText().toString();
        // A blank keyword does nothing at all: no toast is shown and no screen is opened.
        if(!StringUtil.isBlank(keyword)) {
            // The two branches differ only in the type extra. Any value other than "SC00" is sent
            // as "BS", and the keyword is read again from the field rather than taken from the
            // local variable.
            if(type.equals("SC00")) {
                Intent intent = new Intent(this, BusinessSearchResultActivity.class);
                intent.putExtra("type", "SC00");
                intent.putExtra("keyword", keywordET.getText().toString());
                startActivity(intent);
            }
            else {
                Intent intent = new Intent(this, BusinessSearchResultActivity.class);
                intent.putExtra("type", "BS");
                intent.putExtra("keyword", keywordET.getText().toString());
                startActivity(intent);
            }
        }
    }

    public void onCancelClick(View v) {
        finish();
    }

    public void onTransprentClick(View v) {
        finish();
    }

    /**
     * Lets a separate arrow view open the spinner dropdown by simulating a click on it.
     */
    public void onArrowClick(View v) {
        typeSp.performClick();
    }
}
