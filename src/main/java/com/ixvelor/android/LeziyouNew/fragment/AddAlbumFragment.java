/*
 * Hosts the album-adding screen as a fragment: onCreateView builds an AddAlbum helper from the
 * hosting activity and returns its view, setPicFile hands a picture file to that helper, and
 * onDestroy lets the helper clean up before the fragment does.
 */
package com.ixvelor.android.LeziyouNew.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvelor.android.LeziyouNew.travelNote.AddAlbum;

import java.io.File;

/**
 * 添加相册
 */
public class AddAlbumFragment extends BaseFragment {

	private AddAlbum addAlbum;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		 addAlbum = new AddAlbum(getActivity());
		return addAlbum.getView();
	}
	
	/**
	 * Call this only after onCreateView, because addAlbum is assigned there.
	 */
	public void setPicFile(File picFile){
		addAlbum.setPicFile(picFile);
	}
	

	public static AddAlbumFragment newInstance() {
		AddAlbumFragment fragment = new AddAlbumFragment();
		return fragment;
	}

	
	
	@Override
	public void onDestroy() {
		addAlbum.onDestroy();
		super.onDestroy();
	}
}
