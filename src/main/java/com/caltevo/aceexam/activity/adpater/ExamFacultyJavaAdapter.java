/*
 * Shows one row per year entry, each holding a year title and a nested vertical RecyclerView of
 * that year's faculty cards. On each bind it pulls the six parallel lists from the YearModel at
 * that position. It then hands them to a fresh ExamFacultyDataJavaAdapter, which renders the
 * individual cards. Data flows one way, from the YearModel list given at construction down to the
 * child adapter.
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

import com.caltevo.aceexam.Model.QualificationModel;
import com.caltevo.aceexam.R;
import com.caltevo.aceexam.activity.modal.DescriptionListModel;
import com.caltevo.aceexam.activity.modal.DoctorNameModel;
import com.caltevo.aceexam.activity.modal.FacultyImageModel;
import com.caltevo.aceexam.activity.modal.SubjectListModel;
import com.caltevo.aceexam.activity.modal.VideoModel;
import com.caltevo.aceexam.activity.modal.YearModel;

import java.util.ArrayList;

public class ExamFacultyJavaAdapter extends RecyclerView.Adapter<ExamFacultyJavaAdapter.MyViewHolder> {
    Context context;
    /**
     * Each YearModel supplies the title and all six card lists for one row.
     */
    private ArrayList<YearModel> discoverCategoryArrayList=new ArrayList<>();
    public ExamFacultyJavaAdapter(Context context,ArrayList<YearModel> discoverCategoryArrayList) {
        this.context = context;
        this.discoverCategoryArrayList = discoverCategoryArrayList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.year_row, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // All six lists come from the same YearModel, so they stay aligned by index for the child
        // adapter.
        String  year_name= discoverCategoryArrayList.get(position).getYear_name();
        ArrayList<FacultyImageModel > facultyImageModelArrayList=discoverCategoryArrayList.get(position).getFacultyImageModelArrayList();
        ArrayList<DescriptionListModel> descriptionListModelArrayList=discoverCategoryArrayList.get(position).getDescriptionListModelArrayList();
         ArrayList<SubjectListModel> subjectListModelArrayList=discoverCategoryArrayList.get(position).getSubjectListModelArrayList();
        ArrayList<DoctorNameModel> doctorNameModelArrayList=discoverCategoryArrayList.get(position).getDoctorNameModelArrayList();
        ArrayList<QualificationModel> qualificationModelArrayList=discoverCategoryArrayList.get(position).getQualificationModelArrayList();
        ArrayList<VideoModel> videoModelArrayList=discoverCategoryArrayList.get(position).getVideoModelArrayList();
        holder.tv_CategoryName.setText(year_name);
        // A new child adapter is built on every bind, so a recycled row never shows the lists of
        // the year it held before.
        ExamFacultyDataJavaAdapter faculyDataAdapter=new ExamFacultyDataJavaAdapter(context,facultyImageModelArrayList,doctorNameModelArrayList,subjectListModelArrayList
                ,descriptionListModelArrayList,qualificationModelArrayList,videoModelArrayList);

         // setHasFixedSize tells the child list that its own size does not depend on adapter
         // contents, which lets it skip some layout passes.
         holder.recycleViewDiscoverChild.setHasFixedSize(true);
        // The layout manager is set on each bind, replacing the one left from the year the holder
        // showed before.
        holder.recycleViewDiscoverChild.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        holder.recycleViewDiscoverChild.setAdapter(faculyDataAdapter);
    }

    @Override
    public int getItemCount() {
        return discoverCategoryArrayList.size();
    }

    /**
     * Holds the year title and the nested list; the nested list's adapter and layout manager are
     * set at bind time, not here.
     */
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
