/*
 * Shows a paged list of consultation questions filtered by a type value, and opens a conversation
 * screen when a row is tapped. On a fresh start type comes from the arguments that newInstance
 * sets; after re-creation it comes from saved state. createLoader sends type as the request
 * parameter. Tapping a row clears isFirst, so each later onResume forces a refresh, while the
 * first resume does not.
 */
package com.lanrelor.shaoxing.activity.consult;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.shaoxing.activity.adapter.FactoryAdapter;
import com.lanrelor.shaoxing.activity.consult.adapter.ListItemConsultQuesitonAdapter;
import com.lanrelor.shaoxing.activity.consult.model.ListItemConsultQuestionModel;
import com.lanrelor.shaoxing.home.InstanceStateHelper;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.ui.ItemListFragment;
import com.lanrelor.shaoxing.ui.ListPagerRequestListener;
import com.lanrelor.shaoxing.ui.RequestPagerBuilder;

import java.util.ArrayList;
import java.util.List;

public class ConsultQuestionFragment extends ItemListFragment<ArrayList<ListItemConsultQuestionModel>, ListItemConsultQuestionModel> {

    /**
     * Question category sent as the type parameter of each list request; it stays 0 if no argument
     * was given.
     */
    int type;
    public static ConsultQuestionFragment newInstance(int type) {
        ConsultQuestionFragment fragment = new ConsultQuestionFragment();
    	Bundle args = new Bundle();
    	args.putInt("type", type);
    	fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	ViewInjector.inject(getActivity());
        InstanceStateHelper.restoreInstanceState(this, savedInstanceState);
        // Arguments are read only on a fresh start; after re-creation the saved Bundle is the
        // source of type.
        if(savedInstanceState == null){
        	Bundle args = getArguments();
            if (args != null) {
            	type = args.getInt("type");
            }
        }else {
			Bundles.restoreInstanceState(this, savedInstanceState);
		}
    }

    @Override
    public void onResume() {
        super.onResume();
        // isFirst stays true until a row is opened, so coming back from the conversation screen
        // reloads the list.
        if(!isFirst){
            forceRefresh();
        }
    }
    
    @Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
	}
    
    @Override
	protected ListPagerRequestListener createLoader() {
		// Requests the question list API with the current type, and parses the response's list key
		// into ListItemConsultQuestionModel items.
		return new RequestPagerBuilder(getActivity(), this)
				.api("api.question.doctor.patient.list").param("type", type)
				.all().setParse("list", ListItemConsultQuestionModel.class);
	}

    @Override
    protected FactoryAdapter<ListItemConsultQuestionModel> createAdapter(List<ListItemConsultQuestionModel> data) {
        // Each list load binds its rows through the question adapter.
        return new ListItemConsultQuesitonAdapter(getActivity(), data);
    }

    /**
     * Cleared on the first row tap and never set back to true in this class, so every resume after
     * that refreshes.
     */
    boolean isFirst = true;
    @Override
    public void onListItemClick(ListView l, View view, int position,
                                long id) {
        super.onListItemClick(l, view, position, id);
        isFirst = false;
        // The tapped item is taken from the ListView's adapter at that position and cast to the
        // question model.
        ListItemConsultQuestionModel consultQuestionModel = (ListItemConsultQuestionModel) l.getItemAtPosition(position);
        Bundle extras = new Bundle();
        extras.putLong("id", consultQuestionModel.id);
        // The conversation screen receives the question id, a fixed from value of "2", and the
        // patient's name and photo.
        extras.putString("from", "2");
        extras.putString("name", consultQuestionModel.patient_name);
        extras.putString("photo", consultQuestionModel.patient_photo);
        Intent it = new Intent(getActivity(), ConsultQuestionTalkActivity.class);
        it.putExtras(extras);
        // Request code 0; onActivityResult only passes the result on to the base class.
        startActivityForResult(it, 0);
    }

    @Override
    public int getLoadingText() {
        return 0;
    }

    @Override
    protected ArrayList<ListItemConsultQuestionModel> createListData() {
        // Supplies a new, empty ArrayList as the list's starting data.
        return new ArrayList<>();
    }
    
    @Override
  	public void onActivityResult(int requestCode, int resultCode, Intent data) {
  		super.onActivityResult(requestCode, resultCode, data);
  	}
}
