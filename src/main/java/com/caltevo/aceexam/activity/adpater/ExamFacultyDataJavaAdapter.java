/*
 * Binds one card per faculty member into a RecyclerView, drawing each card from six parallel lists
 * that share one index: image, name, subject, description, qualification and video. Each bind
 * fills the card, hides one named entry and cuts long descriptions to a 250-character preview. It
 * also installs two click listeners: one toggles between preview and full text, the other opens
 * FacultyVideoActivity with the card's video or shows a toast when that video is empty. The toggle
 * keeps its state only in the label text, so each bind resets both the text and the label for
 * recycled cards.
 */
package com.caltevo.aceexam.activity.adpater;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevo.aceexam.Model.QualificationModel;
import com.caltevo.aceexam.R;
import com.caltevo.aceexam.activity.FacultyVideoActivity;
import com.caltevo.aceexam.activity.modal.DescriptionListModel;
import com.caltevo.aceexam.activity.modal.DoctorNameModel;
import com.caltevo.aceexam.activity.modal.FacultyImageModel;
import com.caltevo.aceexam.activity.modal.SubjectListModel;
import com.caltevo.aceexam.activity.modal.VideoModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ExamFacultyDataJavaAdapter extends RecyclerView.Adapter<ExamFacultyDataJavaAdapter.MyViewHolder> {
    Context context;
    /**
     * The six lists are read by position in step, so each must hold at least as many items as the
     * image list, whose size sets the item count.
     */
    private ArrayList<FacultyImageModel> facultyImageModelArrayList=new ArrayList<>();
    private ArrayList<DoctorNameModel> doctorNameModelArrayList=new ArrayList<>();
    private ArrayList<SubjectListModel> subjectListModelArrayList=new ArrayList<>();
    private ArrayList<DescriptionListModel> descriptionListModelArrayList=new ArrayList<>();
    private ArrayList<QualificationModel> qualificationModelArrayList=new ArrayList<>();
    private ArrayList<VideoModel> videoModelArrayList=new ArrayList<>();
    /**
     * Keeps the caller's list objects themselves, replacing the empty defaults above.
     */
    public ExamFacultyDataJavaAdapter(Context context, ArrayList<FacultyImageModel> facultyImageModelArrayList, ArrayList<DoctorNameModel> doctorNameModelArrayList, ArrayList<SubjectListModel> subjectListModelArrayList, ArrayList<DescriptionListModel> descriptionListModelArrayList, ArrayList<QualificationModel> qualificationModelArrayList, ArrayList<VideoModel> vidoeModelArrayList) {
        this.context = context;
        this.facultyImageModelArrayList = facultyImageModelArrayList;
        this.doctorNameModelArrayList = doctorNameModelArrayList;
        this.subjectListModelArrayList = subjectListModelArrayList;
        this.descriptionListModelArrayList = descriptionListModelArrayList;
        this.qualificationModelArrayList = qualificationModelArrayList;
        this.videoModelArrayList = vidoeModelArrayList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The parent supplies layout params, but attachToRoot is false because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.faculty_row_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        FacultyImageModel itemImage = facultyImageModelArrayList.get(position);
        holder.faculty_image.setImageResource(itemImage.getImage());
        DoctorNameModel doctorNameModel=doctorNameModelArrayList.get(position);
        holder.faculty_name.setText(doctorNameModel.getDoctor_name());
        // This faculty entry is hidden from the list
        if (doctorNameModel.getDoctor_name().equals("Dr. Sample Name")){
            holder.layoutFaculty.setVisibility(View.GONE);
        } else {
            // Set back to VISIBLE explicitly because a recycled holder may still be GONE from a
            // hidden entry bound earlier.
            holder.layoutFaculty.setVisibility(View.VISIBLE);
        }
        SubjectListModel subjectListModel=subjectListModelArrayList.get(position);
        holder.faculty_department.setText(subjectListModel.getSubject_name());

        final DescriptionListModel descriptionListModel=descriptionListModelArrayList.get(position);
        final QualificationModel qualificationModel=qualificationModelArrayList.get(position);
        holder.faculty_qualification.setText(qualificationModel.getQualificaton());
        String descriptionText = descriptionListModel.getDescription();
        // Long descriptions are shortened to 250 characters with a toggle
        if (descriptionText.length() > 250) {
            // Example: a 300-character description shows its first 250 characters plus "...", 253
            // in all, and the label reads Know More; a 250-character one is shown whole with an
            // empty label.
            String shortDescription = descriptionText.substring(0, 250) + "...";
            holder.faculty_quotes.setText(shortDescription);
            holder.tvKonwMore.setText("Know More");
        } else {
            holder.faculty_quotes.setText(descriptionText);
            // Clearing the label matters because a recycled holder may still read Know More or
            // Know Less, and the click handler acts on whatever the label says.
            holder.tvKonwMore.setText("");
        }

        // A new listener replaces the previous one on each bind, so it reads this position's
        // description.
        holder. layoutKnwMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label text is the only toggle state: Know More expands, Know Less collapses,
                // and an empty label makes a click do nothing.
                String buttonText = holder.tvKonwMore.getText().toString();
                if (buttonText.equals("Know More")) {
                    holder.faculty_quotes.setText(descriptionListModel.getDescription());
                    holder.tvKonwMore.setText("Know Less");
                } else if (buttonText.equals("Know Less")) {
                    // substring(0, 250) throws if the text is shorter than 250; the label reads
                    // "Know Less" only for long descriptions, as a short one clears it.
                    String shortDescription = descriptionListModel.getDescription().substring(0, 250) + "...";
                    holder.faculty_quotes.setText(shortDescription);
                    holder.tvKonwMore.setText("Know More");
                }
            }
        });
        // The video is looked up in the video list by the bound position when the click happens.
        holder.layoutFacultyIntroduction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                VideoModel videoModel=videoModelArrayList.get(position);
                String video = videoModel.getVideo();
                // An empty video string means there is no video for this entry, so a long toast is
                // shown instead of opening the player.
                if (video.equals("")){
                    Toast.makeText(context, "Video not available", Toast.LENGTH_LONG).show();
                }
                else {
                    Intent intent=new Intent(context, FacultyVideoActivity.class);
                    // The extra key is spelled "vidoe", and FacultyVideoActivity must read that
                    // same key to receive the value.
                    intent.putExtra("vidoe",video);
                    // NEW_TASK lets startActivity work when the stored context is not an Activity,
                    // such as an application context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Only the image list sets the count, so the other five lists are indexed up to this size.
        return facultyImageModelArrayList.size();
    }

    /**
     * Looks up the card's views once per inflated row so that binding avoids repeated findViewById
     * calls.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView faculty_image;
        private TextView faculty_name;
        private TextView faculty_department;
        private TextView faculty_quotes;
        private TextView tvKonwMore;
        private TextView faculty_qualification;
        private LinearLayout layoutKnwMore;
        private CardView layoutFaculty;
        private RelativeLayout layoutFacultyIntroduction;
        private RecyclerView recycleViewDiscoverChild;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            faculty_image=itemView.findViewById(R.id.faculty_image);
            faculty_name=itemView.findViewById(R.id.faculty_name);
            tvKonwMore=itemView.findViewById(R.id.tvKonwMore);
            faculty_department=itemView.findViewById(R.id.faculty_department);
            faculty_quotes=itemView.findViewById(R.id.faculty_quotes);
            faculty_qualification=itemView.findViewById(R.id.faculty_qualification);
            layoutKnwMore=itemView.findViewById(R.id.layoutKnwMore);
            layoutFaculty=itemView.findViewById(R.id.layoutFaculty);
            layoutFacultyIntroduction=itemView.findViewById(R.id.layoutFacultyIntroduction);
        }
    }
}
