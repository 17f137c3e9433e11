/*
 * Shows a forecast list in which each Weather entry becomes a row with a day label, maximum and
 * minimum temperatures, and an icon. The icon is chosen by comparing the weather text with fixed
 * Chinese condition strings. Row views are recycled through a ViewHolder kept in the view's tag.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.domain.Weather;
import com.ixvelor.android.wenzhou.R;

import java.util.List;

public class WeatherAdapter extends BaseAdapter{
	public static class ViewHolder {  
        TextView timeText;  
        ImageView weatherImage;  
        TextView maxCelsiusText;  
        TextView minCelsiusText;  
    }  
	

    private List<Weather> list;  
    private Context context;  
    /**
     * The matching below uses exact equals on these strings, so the weather text must match
     * character for character. Any text outside the checked set falls through to the default
     * cloudy icon.
     */
    private static String QING="晴";
    private static String YIN="阴";
    private static String ZHENGYU="阵雨";
    private static String XIAOYU="小雨";
    private static String DAYU="大雨";
    private static String BAOYU="暴雨";
    private static String DUOYUN="多云";
    private static String DUOYUTOYING="多云转阴";
    
	/**
	 * The context is used only to get a LayoutInflater in getView.
	 */
	public WeatherAdapter(List<Weather> list, Activity context) {
		this.list = list;
		this.context=context;
	}


	public int getCount() {
		return list.size();
	}


	public Object getItem(int position) {
		// Returns the position boxed as an Integer, not the Weather entry, so callers must index
		// into the list themselves.
		return position;
	}


	public long getItemId(int position) {
		return position;
	}

	
	public View getView(int position, View view, ViewGroup arg2) {
		 ViewHolder holder=null;  
	        if (view == null) {  
	            holder=new ViewHolder();  
	            view=LayoutInflater.from(context).inflate(R.layout.item_weather, null);  
	            holder.timeText=(TextView) view.findViewById(R.id.time);  
	            holder.weatherImage=(ImageView) view.findViewById(R.id.weather);  
	            holder.maxCelsiusText=(TextView) view.findViewById(R.id.max_celsius);  
	            holder.minCelsiusText=(TextView) view.findViewById(R.id.min_celsius);  
	            view.setTag(holder);  
	        }  
	        else  
	        {  
	            holder=(ViewHolder) view.getTag();  
	        }  
	          
	        holder.timeText.setText(list.get(position).getWeek());  
	        holder.maxCelsiusText.setText(list.get(position).getMaxCelsius());  
	        holder.minCelsiusText.setText(list.get(position).getMinCelsius());  
	          
	        // The weather text must not be null, because equals is called on it and a null value
	        // would throw NullPointerException.
	        String type=list.get(position).getWeather();  
	       // Light rain, heavy rain and showers share one icon, so "大雨" gets the xiaoyu drawable.
	       // The single | evaluates every comparison but gives the same boolean result.
	       if(type.equals(XIAOYU)||type.equals(DAYU)|type.equals(ZHENGYU))
	       {   
	            holder.weatherImage.setBackgroundResource(R.drawable.xiaoyu);  
	       }
	     else if(type.equals(QING))
	     {
            holder.weatherImage.setBackgroundResource(R.drawable.qingtian); 
	     }
	     else if(type.equals(DUOYUN))
	     {
            holder.weatherImage.setBackgroundResource(R.drawable.duoyun); 	    
	     }
	     else if(type.equals(YIN))
	     {
            holder.weatherImage.setBackgroundResource(R.drawable.yintian); 	    
	     }
	     else if(type.equals(BAOYU))
	     {
            // Only rainstorm ("暴雨") maps to the dayu drawable; heavy rain has already been caught
            // by the branch above.
            holder.weatherImage.setBackgroundResource(R.drawable.dayu); 	    
	     }
	     else 
	     {  
	       // Unlisted conditions end here; for example, "多云转阴" matches none of the earlier equals
	       // checks and gets the cloudy icon.
	       holder.weatherImage.setBackgroundResource(R.drawable.duoyun); 	    
	       } 
	          
	        return view;  
	}


}
