/*
 * Shows one row per entry of the year list, each with a title and a horizontal nested RecyclerView
 * of faculty cards. On bind it scans the whole faculty list and passes the entries whose year
 * equals the row's year to a new FacultyDataJAdapter. Both lists come from the constructor, and
 * this class only reads them.
 */
package com.caltevo.aceexam.activity.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevo.aceexam.FacultyModel.CategoryYearModel;
import com.caltevo.aceexam.FacultyModel.FinalYearDataModel;
import com.caltevo.aceexam.R;

import java.util.ArrayList;

public class FacultyAdapter  extends RecyclerView.Adapter<FacultyAdapter.MyViewHolder> {
    Context context;
    private ArrayList<CategoryYearModel> categoryYearModelArrayList=new ArrayList<>();
    /**
     * Holds the faculty of every year; each row picks out its own entries by matching the year
     * string.
     */
    private ArrayList<FinalYearDataModel> finalYearDataModelArrayList=new ArrayList<>();

    public FacultyAdapter(Context context, ArrayList<CategoryYearModel> categoryYearModelArrayList,  ArrayList<FinalYearDataModel>finalYearDataModelArrayList) {
        this.context = context;
        this.categoryYearModelArrayList = categoryYearModelArrayList;
        this.finalYearDataModelArrayList = finalYearDataModelArrayList;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.year_row, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        String  year= categoryYearModelArrayList.get(position).getYear();
        holder.tv_CategoryName.setText(year);
        // Each year row shows the faculty of its year.
        ArrayList<FinalYearDataModel> yearFaculty = new ArrayList<>();
        for (FinalYearDataModel faculty : finalYearDataModelArrayList) {
            // Example: with five faculty entries, two of which carry this row's year, the child
            // adapter gets a list of those two. The match is exact, case-sensitive string
            // equality, and each bind scans the full list again.
            if (year.equals(faculty.getYear())) yearFaculty.add(faculty);
        }
        // Building a new filtered list and adapter on each bind keeps a recycled row from showing
        // another year's faculty.
        FacultyDataJAdapter  faculyDataAdapter=new FacultyDataJAdapter(context,yearFaculty);

        holder.recycleViewDiscoverChild.setHasFixedSize(true);
        // The cards scroll sideways here, unlike the vertical child list used by
        // ExamFacultyJavaAdapter.
        holder.recycleViewDiscoverChild.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        holder.recycleViewDiscoverChild.setAdapter(faculyDataAdapter);
    }
    @Override
    public int getItemCount() {
        return categoryYearModelArrayList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_CategoryName;
        private RecyclerView recycleViewDiscoverChild;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_CategoryName=itemView.findViewById(R.id.tv_CategoryName);
            recycleViewDiscoverChild=itemView.findViewById(R.id.recycleViewDiscoverChild);
        }
    }
}
