/*
 * Binds faculty cards from a single list of FinalYearDataModel, where each model carries the
 * image, name, subject, qualification, description and video for one card. Binding fills the card,
 * hides one named entry and cuts descriptions over 250 characters to a preview. It also sets two
 * click listeners: one toggles between preview and full text through the label, the other opens
 * FacultyVideoActivity with the model's video or shows a toast when that video is empty. Because
 * all card data sits in one model, nothing here depends on several lists staying aligned.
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

import com.caltevo.aceexam.FacultyModel.FinalYearDataModel;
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

public class FacultyDataJAdapter extends RecyclerView.Adapter<FacultyDataJAdapter.MyViewHolder> {
    Context context;

    private ArrayList<FacultyImageModel> facultyImageModelArrayList=new ArrayList<>();
    private ArrayList<DoctorNameModel> doctorNameModelArrayList=new ArrayList<>();
    private ArrayList<SubjectListModel> subjectListModelArrayList=new ArrayList<>();
    private ArrayList<DescriptionListModel> descriptionListModelArrayList=new ArrayList<>();
    private ArrayList<QualificationModel> qualificationModelArrayList=new ArrayList<>();
    /**
     * Not filled: each card's video comes from its FinalYearDataModel.
     */
    private ArrayList<VideoModel> videoModelArrayList=new ArrayList<>();
    /**
     * This list's size is the item count, and each entry fills one card.
     */
    private ArrayList<FinalYearDataModel> finalYearDataModelArrayList=new ArrayList<>();

    public FacultyDataJAdapter(Context context, ArrayList<FinalYearDataModel> finalYearDataModelArrayList) {
        this.context = context;
        this.finalYearDataModelArrayList = finalYearDataModelArrayList;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.faculty_row_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Declared final so both click listeners can capture this model and read it when clicked.
        final FinalYearDataModel itemImage = finalYearDataModelArrayList.get(position);
        holder.faculty_image.setImageResource(itemImage.getImage());
        holder.faculty_name.setText(itemImage.getDoctorName());
        String doctorName = itemImage.getDoctorName();
        // This faculty entry is hidden from the list
        if (doctorName != null && doctorName.equals("Dr. Sample Name")) {
            holder.layoutFaculty.setVisibility(View.GONE);
        } else {
            // Reset to VISIBLE because a recycled holder may still be GONE from a hidden entry
            // bound earlier.
            holder.layoutFaculty.setVisibility(View.VISIBLE);
        }
         holder.faculty_department.setText(itemImage.getSubject());
         holder.faculty_qualification.setText(itemImage.getQualification());
        String descriptionText = itemImage.getDescription();
        // Long descriptions are shortened to 250 characters with a toggle
        if (descriptionText != null) {
            if (descriptionText.length() > 250) {
                // Example: a 260-character text shows 250 characters plus "..." with Know More; a
                // 40-character one is shown whole and the label is cleared.
                String shortDescription = descriptionText.substring(0, 250) + "...";
                holder.faculty_quotes.setText(shortDescription);
                holder.tvKonwMore.setText("Know More");
            } else {
                holder.faculty_quotes.setText(descriptionText);
                // Clearing the label keeps a recycled card's old Know More or Know Less from
                // steering the toggle.
                holder.tvKonwMore.setText("");
            }
        }
        holder. layoutKnwMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label text is the only toggle state: Know More expands, Know Less collapses,
                // and an empty label makes a click do nothing.
                String buttonText = holder.tvKonwMore.getText().toString();
                if (buttonText.equals("Know More")) {
                    // The full text is read from the model, not from the view, so the preview can
                    // be rebuilt from it when collapsing.
                    holder.faculty_quotes.setText(itemImage.getDescription());
                    holder.tvKonwMore.setText("Know Less");
                } else if (buttonText.equals("Know Less")) {
                    // substring(0, 250) needs at least 250 characters; "Know Less" appears only
                    // after expanding a long text, as a short one clears the label.
                    String shortDescription = itemImage.getDescription().substring(0, 250) + "...";
                    holder.faculty_quotes.setText(shortDescription);
                    holder.tvKonwMore.setText("Know More");
                }
            }
        });
      holder.layoutFacultyIntroduction.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              // The introduction video is the one this card's model holds.
              String video = itemImage.getVideo();
              // An empty video string means there is no video, so a long toast is shown instead of
              // opening the player.
              if (video.equals("")){
                  Toast.makeText(context, "Video not available", Toast.LENGTH_LONG).show();
              }
              else {
                  Intent intent=new Intent(context, FacultyVideoActivity.class);
                  // The extra key is spelled "vidoe", and FacultyVideoActivity must read that same
                  // key.
                  intent.putExtra("vidoe",video);
                  // NEW_TASK lets startActivity work when the stored context is not an Activity.
                  intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                  context.startActivity(intent);
              }

          }
      });

    }

    @Override
    public int getItemCount() {
        return finalYearDataModelArrayList.size();
    }

    /**
     * Looks up the card's views once per inflated row so binding only sets values.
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
