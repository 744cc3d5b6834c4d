/*
 * Screen that shows a vertical list of features. It inflates its view binding, then in onCreate
 * gives the RecyclerView a linear layout manager and a FeatureItemAdapter.
 */
package app.velrania.controller.ui;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.velrania.controller.core.TeamLinkActivity;
import app.velrania.controller.databinding.ActivityFeatureListBinding;
import app.velrania.controller.ui.adapter.FeatureItemAdapter;

public class FeatureListActivity extends TeamLinkActivity<ActivityFeatureListBinding> {

    @Override
    public ActivityFeatureListBinding inflate(LayoutInflater inflater) {
        return ActivityFeatureListBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A RecyclerView lays out no rows without a layout manager, so one is set alongside the
        // adapter.
        binding.rvFeature.setLayoutManager(new LinearLayoutManager(this));
        binding.rvFeature.setAdapter(new FeatureItemAdapter());
    }
}
