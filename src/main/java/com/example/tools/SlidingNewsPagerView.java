/*
 * Shows one news item inside a FrameLayout. Each constructor inflates the sliding_news_item layout
 * once, adds it as a child and keeps its title TextView, plain-text TextView and WebView in a
 * ViewHolder. setData fills these views from a NewsInfo and remembers it, and reload applies the
 * remembered item again.
 */
package com.example.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.info.NewsInfo;
import com.zalmevik.dk.jybus.R;

public class SlidingNewsPagerView extends FrameLayout {

    public final class ViewHolder {
    	public TextView info_con_textView1;
    	public TextView info_tv;
        public WebView info_con_textView3;
    }
    private ViewHolder holder;

    private NewsInfo mObject;

    public SlidingNewsPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews();
    }

    public SlidingNewsPagerView(Context context) {
        super(context);
        setupViews();
    }
    
    private void setupViews() {
    	//加载新闻条目布局
		View convertView = LayoutInflater.from(getContext()).inflate(R.layout.sliding_news_item, null);
		holder = new ViewHolder();
        holder.info_con_textView1 = convertView.findViewById(R.id.info_con_textView1);
        holder.info_con_textView3 = convertView.findViewById(R.id.info_con_textView3);
        holder.info_tv = convertView.findViewById(R.id.info_tv);

        addView(convertView);
	}

    public void recycle() {

    }

    /**
     * The plain content is loaded into the WebView first and then replaced by ContentHtml when
     * that is non-empty. Any exception, such as a null object, is only logged and can leave the
     * views partly updated.
     */
    public void setData(NewsInfo object) {
    	mObject = object;
    	try {
            holder.info_con_textView1.setText(mObject.getTitle());
            holder.info_con_textView3.loadDataWithBaseURL("", mObject.getContent(), "text/html", "utf-8", null);
            // Non-empty ContentHtml shows the WebView with the bg colour and hides the TextView.
            // Otherwise the WebView is hidden and the TextView shows the plain Content, so one of
            // the two is visible after a call that does not throw.
            if(!"".equals(mObject.getContentHtml()) && mObject.getContentHtml() != null){
            	holder.info_con_textView3.loadDataWithBaseURL("", mObject.getContentHtml(), "text/html", "utf-8", null);
                holder.info_tv.setVisibility(View.GONE);
                holder.info_con_textView3.setVisibility(View.VISIBLE);
                holder.info_con_textView3.setBackgroundColor(getResources().getColor(R.color.bg)); 
            } else {
                holder.info_tv.setVisibility(View.VISIBLE);
                holder.info_con_textView3.setVisibility(View.GONE);
                holder.info_tv.setText(mObject.getContent());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reload() {
        try {
            // Before any setData call mObject is null, so this only logs the NullPointerException
            // that setData itself catches.
            setData(mObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
