/*
 * Lets the user pick a country or area from a searchable list with a letter side bar, then hands
 * the chosen name and dialling code back to the caller. initData first builds the views and
 * helpers, then attaches the listeners, then parses the country resource array into models, sorts
 * them and gives them to the adapter. mAllCountryList holds the full sorted list. Typing shows a
 * filtered list, the clear icon brings back the full one, the side bar jumps to a letter, and
 * tapping a row finishes with RESULT_OK.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.mvp.ui.activity.kolintools.Tools.CharacterParserUtil;
import com.fenbenix.kolinsmart.mvp.ui.activity.kolintools.Tools.CountryComparator;
import com.fenbenix.kolinsmart.mvp.ui.activity.kolintools.Tools.CountrySortAdapter;
import com.fenbenix.kolinsmart.mvp.ui.activity.kolintools.Tools.CountrySortModel;
import com.fenbenix.kolinsmart.mvp.ui.activity.kolintools.Tools.GetCountryNameSort;
import com.fenbenix.kolinsmart.mvp.ui.activity.kolintools.Tools.SideBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class KolinAreaActivity extends BaseActivity {
    
    /**
     * Every listener shares this adapter; it shows either mAllCountryList or a list returned by
     * search.
     */
    public CountrySortAdapter adapter;
    
    @BindView(R.id.country_et_search)
    public EditText country_edt_search;
    
    @BindView(R.id.country_lv_list)
    public ListView country_lv_countryList;
    
    @BindView(R.id.country_iv_cleartext)
    public ImageView country_iv_clearText;
    
    @BindView(R.id.country_dialog)
    public TextView dialog;
    
    @BindView(R.id.country_sidebar)
    public SideBar sideBar;
    
    /**
     * The two title views are found by id in initViews, not bound by annotation.
     */
    public TextView title_middle_tv;
    
    public LinearLayout title_left_ll;
    
    private CharacterParserUtil characterParserUtil;
    private GetCountryNameSort countryChangeUtil;
    private CountryComparator pinyinComparator;
    /**
     * Filled once by getCountryList and sorted with pinyinComparator; the adapter falls back to it
     * whenever the search text is empty.
     */
    public List<CountrySortModel> mAllCountryList;
    
    /**
     * This screen injects no dependencies.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        
    }
    
    /**
     * Must run before setListener and getCountryList, because it creates the adapter, the helpers
     * and the view references they use. The adapter is attached to an empty list, so nothing is
     * drawn until getCountryList calls updateListView.
     */
    private void initViews() {
        title_left_ll = (LinearLayout) findViewById(R.id.title_left_ll);
        title_left_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title_middle_tv = (TextView) findViewById(R.id.title_middle_tv);
        title_middle_tv.setText(getString(R.string.select_country_area));
        
        country_edt_search = (EditText) findViewById(R.id.country_et_search);
        country_lv_countryList = (ListView) findViewById(R.id.country_lv_list);
        country_iv_clearText = (ImageView) findViewById(R.id.country_iv_cleartext);
        dialog = (TextView) findViewById(R.id.country_dialog);
        sideBar = (SideBar) findViewById(R.id.country_sidebar);
        sideBar.setTextView(dialog);
        
        mAllCountryList = new ArrayList<>();
        pinyinComparator = new CountryComparator();
        countryChangeUtil = new GetCountryNameSort();
        characterParserUtil = new CharacterParserUtil();
        
        // The adapter starts out over the same list object that getCountryList later fills.
        adapter = new CountrySortAdapter(this, mAllCountryList);
        country_lv_countryList.setAdapter(adapter);
    }
    
    private void setListener() {
        
        /** 清除输入框 */
        country_iv_clearText.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // Setting empty text also triggers afterTextChanged, which hides this icon and
                // shows the full list; the direct updateListView call shows it at once as well.
                country_edt_search.setText("");
                adapter.updateListView(mAllCountryList);
                
            }
        });
        
        /** 输入框内容变化监听器。对内容进行筛选过滤*/
        country_edt_search.addTextChangedListener(new TextWatcher() {
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                
            }
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                
            }
            
            @Override
            public void afterTextChanged(Editable s) {
                
                // Runs after every edit. Empty text hides the clear icon; INVISIBLE keeps its
                // space in the layout. Empty text also shows all countries. Otherwise search
                // matches the input against mAllCountryList, and the result is cast to ArrayList,
                // so search must return one.
                String input = country_edt_search.getText().toString();
                if (input.equals("")) {
                    country_iv_clearText.setVisibility(View.INVISIBLE);
                } else {
                    country_iv_clearText.setVisibility(View.VISIBLE);
                }
                
                if (input.length() > 0) {/** 过滤出包含这个字符的国家以及国家代码*/
                    ArrayList<CountrySortModel> filterDateList = (ArrayList<CountrySortModel>) countryChangeUtil.search(input, mAllCountryList);
                    adapter.updateListView(filterDateList);
                } else {
                    adapter.updateListView(mAllCountryList);
                }
                
                // Scrolls back to the first row each time the filter changes.
                country_lv_countryList.setSelection(0);
            }
        });
        
        /** 设置右侧触摸监听 */
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            // Receives the letter under the finger. Its first character goes to
            // getPositionForSection, which gives -1 when no row matches, and then the list does
            // not move. s must be non-empty, or charAt(0) throws.
            @Override
            public void onTouchingLetterChanged(String s) {
                /** 该字母首次出现的位置 */
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    country_lv_countryList.setSelection(position);
                }
            }
        });
        
        country_lv_countryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position indexes the list the adapter shows now. So the same search
                // is run again with the current text to rebuild that filtered list and read the
                // row from it. For example, if the text matches three countries, position 2 means
                // the third match, not the third country overall.
                String input = country_edt_search.getText().toString();
                String countryName;
                String countryNumber;
                if (input.length() > 0) {
                    ArrayList<CountrySortModel> filterDateList = (ArrayList<CountrySortModel>) countryChangeUtil.search(input, mAllCountryList);
                    countryName = filterDateList.get(position).countryName;
                    countryNumber = filterDateList.get(position).countryNumber;
                } else {
                    countryName = mAllCountryList.get(position).countryName;
                    countryNumber = mAllCountryList.get(position).countryNumber;
                }
                
                // The result carries the extras countryName and countryNumber; RESULT_OK tells the
                // caller a choice was made, and finish returns to it.
                Intent intent = new Intent();
                intent.setClass(KolinAreaActivity.this, LoginActivity.class);
                intent.putExtra("countryName", countryName);
                intent.putExtra("countryNumber", countryNumber);
                setResult(RESULT_OK, intent);
                
                finish();
            }
        });
        
    }
    
    /**
     * Each array entry must hold a name and a code split by '*'; "X*12" gives name "X" and code
     * "12". An entry with no '*' throws at country[1].
     */
    private void getCountryList() {
        String[] strArray = getResources().getStringArray(R.array.country_code_list);
        //逐条拆分出国家名字和code，生成数据模型
        for (String s : strArray) {
            String[] country = s.split("\\*");
            String countryName = country[0];
            String countryNumber = country[1];
            // getSelling turns the name into a pinyin key, which is stored on the model and used
            // for the sort letter. When no letter comes out of the pinyin (null), the raw name is
            // tried instead.
            String pinyin = characterParserUtil.getSelling(countryName);
            CountrySortModel sortModel = new CountrySortModel(countryName, countryNumber, pinyin);
            String sortLetter = countryChangeUtil.getSortLetterBySortKey(pinyin);
            if (sortLetter == null) {
                sortLetter = countryChangeUtil.getSortLetterBySortKey(countryName);
            }
            sortModel.sortLetters = sortLetter;
            mAllCountryList.add(sortModel);
        }
        
        // Sorted once after every model and its sortLetters exist, then handed to the adapter.
        Collections.sort(mAllCountryList, pinyinComparator);
        adapter.updateListView(mAllCountryList);
        // Logs the number of parsed countries at error level.
        Log.e("TAG", "changdu" + "" + mAllCountryList.size());
    }
    
    //数据的初始化
    @Override
    public void initData(Bundle savedInstanceState) {
        // The order matters: views and adapter first, then listeners, then data loading, which
        // needs the adapter and helpers from initViews.
        initViews();
        setListener();
        getCountryList();
    }
    
    /**
     * Asks for dark status-bar text and registers the toolbar as the title bar, then applies both
     * with init().
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }
    
    
    /**
     * Gives the base activity the layout resource id for this screen.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.kolin_activity_area_select;
    }
}
