/*
 * Builds a static faculty screen from four hard-coded groups of parallel arrays and shows each
 * group in its own RecyclerView. onCreate handles each group the same way. It turns every array
 * into a list of small model objects, one per entry, and attaches the six lists to a single
 * YearModel. It wraps that YearModel in a one-element list and hands it to a new
 * ExamFacultyJavaAdapter bound to that group's RecyclerView. Nothing is loaded at run time: photos
 * are drawable resource ids and videos are address strings kept exactly as written, and the only
 * user interaction handled here is the back image, which closes the activity.
 */
package com.caltevo.aceexam.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevo.aceexam.Model.QualificationModel;
import com.caltevo.aceexam.R;
import com.caltevo.aceexam.activity.adpater.ExamFacultyJavaAdapter;
import com.caltevo.aceexam.activity.modal.DescriptionListModel;
import com.caltevo.aceexam.activity.modal.DoctorNameModel;
import com.caltevo.aceexam.activity.modal.FacultyImageModel;
import com.caltevo.aceexam.activity.modal.SubjectListModel;
import com.caltevo.aceexam.activity.modal.VideoModel;
import com.caltevo.aceexam.activity.modal.YearModel;

import java.util.ArrayList;

/**
 * Activity that holds the four data groups as fields and does all of its setup once, inside
 * onCreate. Every run of onCreate rebuilds every model list from the same arrays, so the screen
 * content never depends on earlier state.
 */
public class ExamFacultyJavaActivity extends AppCompatActivity {

    /**
     * One RecyclerView per group, each assigned in onCreate only after the layout is inflated.
     * Each gets its own layout manager and adapter there; none is touched again afterwards.
     */
    private RecyclerView faculty_rcyear, faculty_recSecoundyear, faculty_recfirstyear, faculty_recthirdyear;
    /**
     * Assigned in onCreate; its click listener is the only place this activity ends itself.
     */
    private ImageView faculty_back;
    /**
     * Reassigned once per group, so after onCreate it refers to the adapter of the last group
     * built, the one bound to faculty_recfirstyear. The earlier adapters remain in use because
     * each RecyclerView keeps the adapter passed to its setAdapter call.
     */
    private ExamFacultyJavaAdapter examFacultyJavaAdapter;
    /**
     * Video addresses for the main group, one per faculty entry and matched to the other
     * main-group arrays by index. IMAGES, nameList, qualificationList, subjectList,
     * discriptiontList and this array each hold 12 entries; each array has its own loop, so
     * editing one without the others breaks the pairing by position.
     */
    String[] videoListFinal = {"https://media.example/web/public/uploads/courses/16124174520.mp4",
            "https://media.example/web/public/uploads/courses/16128745790.mp4",
            "https://media.example/web/public/uploads/courses/16161274640.mp4",
            "https://media.example/web/public/uploads/courses/16176137720.mp4",
            "https://media.example/web/public/uploads/courses/16176137720.mp4",
            "https://media.example/web/public/uploads/courses/16176137720.mp4",
            "https://media.example/web/public/uploads/courses/16176137720.mp4",
            "https://media.example/web/public/uploads/courses/16130249110.mp4",
            "https://media.example/web/public/uploads/courses/16165712200.mp4",
            "https://media.example/web/public/uploads/courses/16163143900.mp4",
            "https://media.example/web/public/uploads/courses/16128701530.mp4",
            "https://media.example/web/public/uploads/courses/16176137720.mp4"};

    /**
     * Drawable resource ids for the main group's photos, in the same order as nameList. Being
     * static final, the array is shared by every instance of the activity and built once with the
     * class.
     */
    private static final int[] IMAGES= {R.drawable.nitika, R.drawable.madhavi, R.drawable.ashish, R.drawable.manoj, R.drawable.kewal,
            R.drawable.priyanka, R.drawable.mohit, R.drawable.virendra, R.drawable.manasa, R.drawable.sahil, R.drawable.isha, R.drawable.nishit};
    /**
     * Display names for the main group, index-aligned with IMAGES; onCreate copies them into
     * DoctorNameModel objects without any formatting.
     */
    String[] nameList={"Dr Meera","Dr Leela","Dr. Rohan","Dr Vikram","Dr. Tarun","Dr. Kavya","Dr. Arjun","Dr. Devesh","Dr. Rhea","Dr. Kunal","Dr. Tara","Dr. Yash"};

    /**
     * Institution labels for the main group, one per entry and in the same order as nameList,
     * later wrapped one by one into QualificationModel objects.
     */
    String[] qualificationList={"MAMC","MAMC","MAMC","MAMC","AIIMS & PGIMER","AIIMS & MAMC","PGIMER","MAMC","PGIMER","MAMC","MAMC","MAMC"};
    /**
     * Each label already carries its "Subject: " prefix; onCreate copies the text unchanged, so
     * any prefix change has to be made here.
     */
    String[] subjectList={"Subject: Gynaecology & Obstetrics","Subject: Pediatrics","Subject: Pediatrics","Subject: Surgery","Subject: Medicine","Subject: Medicine","Subject: Psychiatry","Subject: Radiology","Subject: Anaesthesia","Subject: Orthopaedics","Subject: Dermatology","Subject: Orthopaedics"};
    /**
     * Multi-line biographies for the main group. Each entry is one Java string joined with +, and
     * every \n is a real line break in the stored text. A comma ends an entry, so a + in place of
     * a comma would merge two biographies into one. That would leave 11 entries and shift every
     * later biography one index away from its name and photo.
     */
    String[] discriptiontList={"Dr. Meera is an MBBS, MD from Maulana Azad Medical college and consultant Obst, Gynae and IVF specialis\n" +
            "\n" +
            "◉ MS Obstetrics & Gynaecology, DNB, Fellowship Reproductive Medicine, MRCOG2n" +
            "\n" +
            "\n" +
            "◉Co-author of various books like Case Discussions in Obstetrics and Gynaecology, Decision making in Infertility, Drugs in infertilityn" +
            "\n" +
            "\n" +
            "◉ Speaker, moderator, and panelist for over 50 national and international conferences and webinarsn" +
            "\n" +
            "\n" +
            "◉ World Congress RCOG 2019 London: Invitation from Royal College UK to present research work on Chromohysteroscopy","Dr. Leela is an MBBS from Lady Hardinge Medical College, 2012 and an MD from MAMC, 2017.\n" +
            "\n" +
            "◉ Best Postgraduate Award in Pediatrics (2016), MAMCn" +
            "\n" +
            "\n" +
            "◉ Proficiency (medal)  in Anatomy, first-year MBBSn" +
            "\n" +
            "\n" +
            "◉ Proficiency in Pediatrics in MBBS\n" +
            "\n" +
            "◉Oral Paper Presentation: ‘EFFECT OF GLUTEN-FREE DIET IN GROWTH OF NEWLY DIAGNOSED INDIAN." +
            "\n" +
            "\n" +
            "◉CHILDREN WITH CELIAC DISEASE’ at World Summit on pediatrics 2016, Porto, Portugal.","Dr Rohan is an MBBS and MS General Surgery from MAMC. M. Ch Gastrointestinal Surgery( GB Pant Hospital and MAMC." +
            "\n" +
            "\n" +
            "◉PG entrance: AIR -210, UP- PG - rank 10, Jipmer - AI rank 4" +
            "\n" +
            "\n" +
            "◉ MCh entrance: All India rank 1 - Delhi MCh entrance and JIPMER MCh entrance ( for GI surgery)" +
            "\n" +
            "\n" +
            "◉Former Assistant Professor GI surgery at Rajiv Gandhi Superspeciality hospital, Delhi." +
            "\n" +
            "\n" +
            "◉10 publications, 4 international and 6 national.\n" +
            "\n" +
            "◉Fellowship in Liver transplant surgery fellowship in Laparoscopic and Bariatric surgery","Dr. Vikram is an MBBS and MS General Surgery from MAMC. MCH Neurosuregery and university topper in MCH Exam.\n" +
            "\n" +
            "◉years of experience in teaching general surgery to PG aspirants\n" +
            "\n" +
            "◉year experience of teaching in renowned PG coaching institutes\n" +
            "\n" +
            "◉Review Editor of General surgery Portion of AIIMS November 2016\n" +
            "\n" +
            "◉Various publications in Journals of international reputes\n" +
            "\n" +
            "◉University topper in MCh exam","Dr Tarun is an M.B.B.S and M.D(Gold Medal, AIIMS, New Delhi). D.M Cardiology (Gold Medal from PGIMER, Chandigarh).\n" +
            "\n" +
            "◉Faculty, Department of Cardiology, U.N. Mehta Institute of Cardiology and Research, Ahmedabad\n" +
            "\n" +
            "◉ NEET PG 2013 All India Rank 11\n" +
            "\n" +
            "◉AIIMS PG 2013 All India Rank 6\n" +
            "\n" +
            "◉D.M. Cardiology entrance PGIMER 2016 All India Rank 5\n" +
            "\n" +
            "◉Runner-up and best orator at TYSA 2018 Cardiology.\n" +
            "\n" +
            "◉6 paper presentations at national/international conferences\n" +
            "\n" +
            "◉Author of 19 international publications, 10 national publications, 2 textbook chapters, and 5 conference abstracts","Dr. Kavya is an MBBS and an achiever in medical science. She got University Rank First MBBS – 1st | Second MBBS – 4th | Third MBBS (Part2)- 3rd.\n" +
            "\n" +
            "◉ Pujari Gold medal (Utkal University) for obtaining highest marks (in aggregate) in First Professional Examination MBBS\n" +
            "\n" +
            "◉Ranked 24th in All India Medical PG Entrance Examination, 2011(first attempt)\n" +
            "\n" +
            "◉Ranked 3rd in AIIMS Neurology DM Entrance examination Dec 2014\n" +
            "\n" +
            "◉Member of Indian Academy of Neurology, Movement Disorder Society (international)\n" +
            "\n" +
            "◉ Best research presentation award at MDS AOS meeting, Osaka, Japan","Dr. Arjun is an MBBS from Uiversity College of Medical Sciences and MD \n" +
            "\n" +
            "◉ Postgraduate Institute of Medical Education and Research (PGIMER), Chandigarh  (2014-2017)\n" +
            "\n" +
            "◉ MBBS: University College of Medical Sciences\n" +
            "\n" +
            "◉W ork as Senior Resident at IHBAS from 1.01.2018 till present- Awarded with an appreciation award for providing quality services\n" +
            "\n" +
            "◉SKILLS: Consultation-Liaison Psychiatry, Psychiatric emergencies, Marital Psychosexual Problems, Skilled and streamlined diagnostic approach","Dr Devesh Rao is an MBBS, MD (MAMC), FRCR (UK) and  a Consultant Radiologist at Royal Derby Hospital, UK.\n" +
            "\n" +
            "◉ Author of best seller subject book for PG entrance examination- “Review of Radiology.\n" +
            "\n" +
            "◉ Rank 1- DPGEE 2011\n" +
            ".Curator of Radiology Academy at Royal Derby Hospital, UK\n" +
            "\n" +
            "◉ Visiting fellowships at Harvard Medical School (Paediatric Radiology), University of Lowa USA, and University College of London (RNOH), UK (MSK Radiology)\n" +
            "\n" +
            "◉Author of chapter “Tumours of stomach and Duodenum” in book AIIMS-MAMC-PGI series \n" +
            "\n" +
            "◉(Bestseller amongst Radiology Residents across India)","Dr Rhea ia an MD Anaesthesia & Intensive Care from PGIMER Chandigarh.\n" +
            "\n" +
            "◉ Co-Author of Workbook series for Anaesthesia\n" +
            "\n" +
            "◉ Best Research paper & President Portex Award-Regional Anaesthesia & Pain Management category in ISACON-2015\n" +
            "\n" +
            "◉ Keen interest in Research with International publications & Numerous presentations.\n" +
            "\n" +
            "◉ Member of Indian Society of Anaesthesiologists","Dr Kunal is an MBBS, MS (Ortho), DNB (Ortho), FNB (Spine Surgery) and an MNAMS Best Spine Fellow in year 2015 at Indian Spinal Injuries Center, New Delhi.\n" +
            "\n" +
            "◉ Co-editor for ISCOS text book on Comprehensive Management of Spinal Cord Injuries.\n" +
            "\n" +
            "◉ Contributed to Chapter on “Spine diseases” in 2nd edition of Book “Fundamentals of Orthopedics\n" +
            "\n" +
            "◉ Silver Medal in Pediatrics \n" +
            "\n" +
            "◉ Rank 14 In Delhi PG Entrance 2011 (1st attempt)\n" +
            "\n" +
            "◉ Member of Association of Spine Surgeons Of India (ASSI)\n" +
            "\n" +
            "◉ Fellowship In Minimally Invasive Spine Surgery (Ulm, Mainz and Leipzig, Germany)","Dr Tara is an MD, DNB and MRCP(SCE) Dermatology from MAMC.\n" +
            "\n" +
            "◉ Visiting Fellowship, Sapienza University, Rome, Italy\n" +
            "\n" +
            "◉ Received IADVL travel scholarship for Dermacon 2019,  IADVL: International Dermatopathology\n" +
            "\n" +
            "◉ Fellowship grant, University of California, San Francisco (UCSF), First position, IADVL research grant 2016.\n" +
            "\n" +
            "◉ She has more than ten publications in journals of international repute.\n" +
            "\n" +
            "◉ She is a member of: Indian Association of Dermatology Venereology and Leprosy (IADVL), International Society of Dermatology (ISD),\n" +
            "\n" +
            "◉ European Academy of Dermatology and Venereology (EADV)","Dr Yash is an MBBS (Gold medalist), MS (Orthopaedics) (MAMC), DNB, MNAMS, and MRCS (England).\n" +
            "\n" +
            "◉ Rank – 1 in Delhi PG Entrance Examination and Rank – 6 in All India PG Entrance Examination (2012)\n" +
            "\n" +
            "◉ Fellowship Joint Replacement (Germany), Fellowship Computer-Assisted Surgeries (Germany)\n" +
            "\n" +
            "◉ Youngest surgeon to perform arthroscopic cartilage transfer at Apollo Hospital\n" +
            "\n" +
            "◉ 20+ research publications in national and international journals\n" +
            "\n" +
            "◉ 10+ years of clinical experience"};

    /**
     * Video addresses for the third group. This array and the five other third-group arrays below
     * hold 3 entries each and are paired by index.
     */
    String[] videoListtThird = {"https://media.example/web/public/uploads/courses/16163092110.mp4",
            "https://media.example/web/public/uploads/courses/16129349530.mp4",
            "https://media.example/web/public/uploads/courses/16164779380.mp4"};

    /**
     * Drawable ids for the third group's photos, in the same order as nameListtThird.
     */
    private static final int[] IMAGESThird= {
            R.drawable.akashmalik, R.drawable.pankhuri, R.drawable.nalini};
    /**
     * Names for the third group, 3 entries aligned with IMAGESThird and videoListtThird.
     */
    String[] nameListtThird={"Dr. Neel Varma","Dr. Ira","Dr. Gauri"};
    /**
     * Institution labels for the third group, one per name.
     */
    String[] qualificationListThird={"MAMC","MAMC","MAMC"};
    /**
     * Subject labels for the third group, prefixed the same way as the main group's.
     */
    String[] subjectListThird={"Subject: PSM","Subject: ENT","Subject: Ophthalmology"};
    /**
     * Biographies for the third group. The second and third strings begin with a space, and no
     * trimming happens in onCreate, so that space reaches the model as written.
     */
    String[] discriptiontListThird={"Dr Neel Varma is MBBS, MD (MAMC) and have Contributed to Several publications and guidelines of the Ministry of Health and Family Welfare on Maternal and Child Health Immunization and Non- Communicable diseases with more than 10 international and national publications with more than 100 citations"
            ," Dr Ira is MBBS, MS-ENT (MAMC), DNB, Senior residency- MAMC, New Delhi with Fellowship entrance AIIMS Rank 1 and DPG-rank 95 and also a Member of Association of Otolaryngologist of India (AOI) and a few other ENT associations.",
            " Dr Gauri is MBBS(Gold Medalist), MS (Ophthalmology) , DNB (Ophthalmology), MNAMS (MAMC) .\n" +
                    "\n" +
                    "◉ Fellow of Royal College of Surgeons(FRCS, Glasgow), Fellowship in Vitreo-retina(VEIRC, New Delhi) , Fellowship in Vitreo-retina (Ulm, Germany)\n" +
                    "\n" +
                    "◉ Secretary, Jalandhar Ophthalmological Society Journal (2018-2020)\n" +
                    "\n" +
                    "◉ Distinction in Anatomy, Physiology, and Biochemistry\n" +
                    "\n" +
                    "◉ Proficiency in Biochemistry (2006), Otorhinolaryngology (2008) & Clinical Medicine (2010)\n" +
                    "\n" +
                    "◉ Delhi PG Entrance test rank 60(2012)"};

    /**
     * Video addresses for the second group. This array and the other second-group arrays hold 4
     * entries each.
     */
    String[] videoListtSecound = {"https://media.example/web/public/uploads/courses/16163157500.mp4",
            "https://media.example/web/public/uploads/courses/16164831340.mp4",
            "https://media.example/web/public/uploads/courses/16160791850.mp4",
            "https://media.example/web/public/uploads/courses/16128780770.mp4"};

    /**
     * Drawable ids for the second group's photos, in the same order as nameListSecound.
     */
    private static final int[] IMAGESSecound= {
            R.drawable.garima, R.drawable.swati, R.drawable.arijit, R.drawable.praveen};
    /**
     * Names for the second group, 4 entries aligned by index with IMAGESSecound.
     */
    String[] nameListSecound={"Dr. Pooja","Dr. Nisha","Dr. Ritwik Sen","Dr. Karan"};
    /**
     * Institution labels for the second group, one per name, in the same order.
     */
    String[] qualificationListSecound={"MAMC","MAMC","AIIMS","PGIMER"};
    /**
     * Subject labels for the second group, one per name, each with the same prefix as the other
     * groups.
     */
    String[] subjectListSecound={"Subject: Pathology","Subject: Microbiology","Subject: Forensic Medicine","Subject: Pharmacology"};
    /**
     * Biographies for the second group. The third and fourth strings are each split across several
     * literals joined by +, so the array still holds exactly 4 entries.
     */
    String[] discriptiontListSecound={"Dr Pooja is MBBS(LHMC, Delhi), MD(MAMC, Delhi), DNB Pathology and is Gold Medalist and topper in MBBS with the recipient of Proficiency awards and distinction in Pathology and Physiology , Gold medal and Dr. RP Mathur memorial award for best postgraduate student ,Gold medal and prestigious President's award for exemplary performance in DNB pathology exam and securing highest marks in India and as well as reviewer of papers in many reputed national and international journals."
            ,"Dr. Nisha is MBBS (LHMC) | MD Microbiology (MAMC) and Best paper presentation award at Delhi chapter of Indian association of medical microbiologists 2015 .Member of Indian association of medical microbiologists and Published various national and international papers with a Scholarship holder from CBSE for all India Rank 78 in AIPMT and have a  6 years of experience in teaching clinical microbiology and infection control ."
            ,"Dr Ritwik Sen is MD ( Forensic Medicine & Toxicology) from Kolkata, West Bengal and currently Senior Resident at AIIMS, New Delhi and President's Gold Medal awarded by NBE for Highest marks in Forensic Medicine in all India level in \n" +
                    "\n" +
                    "Awarded Membership of National Academy of Medical Sciences (MNAMS) in 2019\n" +
                    "\n" +
                    "Life member of Indian Association of Forensic Medicine (IAFM) \n" +
                    "\n" +
                    "Life Member of Indian Society of Toxicology (IST)","VK Bhargava Gold medalilst of PGIMER for the  year 2017 \n" +
            "\n" +
            "◉ First -order silver medal for begin the topper in MD pharamacology of PGIMER for the year 2017\n" +
            "\n" +
            "◉ Selected among the top 650 science students all over the world to participate in the Lindu Nobel Laurrate metting in Germany for the year 2020\n" +
            "\n" +
            "◉ Professional medical illustrator with multiple high-quality illustrations published in reputed journals"};


    /**
     * Video addresses for the first group, 3 entries aligned by index with IMAGESFirst and
     * nameListFirst.
     */
    String[] videoListtFirst = {"https://media.example/web/public/uploads/courses/16164791470.mp4",
            "https://media.example/web/public/uploads/courses/16163081600.mp4",
            "https://media.example/web/public/uploads/courses/16163081600.mp4"};

    /**
     * Drawable ids for the first group's photos, in the same order as nameListFirst.
     */
    private static final int[] IMAGESFirst= {
            R.drawable.ravi, R.drawable.srinivas, R.drawable.sobhit};
    /**
     * Names for the first group, 3 entries.
     */
    String[] nameListFirst={"Dr. Aman","Dr. Venkat","Dr. Dhruv"};
    /**
     * Institution labels for the first group, one per name.
     */
    String[] qualificationListFirst={"MAMC","AIIMS","GLASGOW, U.K"};
    /**
     * These subject labels end with a trailing space, which is stored in SubjectListModel
     * unchanged.
     */
    String[] subjectListFirst={"Subject: Physiology ","Subject: Biochemistry ","Subject: Anatomy "};
    /**
     * Biographies for the first group, 3 entries. The second is built from several literals joined
     * by +, so it remains a single entry.
     */
    String[] discriptiontListFirst={"Dr Aman did his MD (Physiology) from Maulana Azad Medical College (MAMC), New Delhi. He is the Assistant Professor of Physiology. He has scored All India Rank 1 in ICMR Talent Search Scheme (TSS) Exam 2016 and All India rank 3 in UPSC AP, 2018. 10+ International Publications in fields of Physiology, Oncology, and Epidemiology. Physiology Co-author in review books for PG entrance exam, “ROAMS” and “PRIMES”."
            ,"Dr Venkat is MD, DNB, PhD from AIIMS-New Delhi.\n" +
            "\n" +
            "◉ Joint Secretary for Association of Medical biochemist of India( AMBI- Delhi Chapter), Scientific committee member and executive member for American association of Chemical chemistry (AACC- India chapter)\n" +
            "\n" +
            "◉ 6 International publications, two under communication\n" +
            "\n" +
            "◉ Received Best paper award for publication in Trans Stellar IJESR 2016 for “Evaluation of knowledge and attitude among first-year students towards MCQ learning.\n" +
            "\n" +
            "◉Member of the National academy of medical science(India chapter)","He was the first Indian to present a research paper at the FIFA International Conference of Football Medicine (Wembley Stadium, London, U.K.). He has completed his post-graduation MD (Anatomy) from VMMC & Safdarjung Hospital, New Delhi. He had also received Certificate of Excellence & Merit (First Professional MBBS)."};

    /**
     * Builds the four groups in a fixed sequence: main, third, second, first. Each block repeats
     * the same steps with its own arrays and its own RecyclerView, so a change to how one group is
     * built usually has to be repeated in all four blocks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass setup has to run first so the activity is initialised before any view
        // work.
        super.onCreate(savedInstanceState);
        // The layout has to be inflated before any findViewById call; a lookup made before this
        // point would return null.
        setContentView(R.layout.activity_exam_faculty_java);
        // Lookup is valid only because setContentView has already run.
        faculty_back=findViewById(R.id.faculty_back);
        // Anonymous click listener created once per onCreate run.
        faculty_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this activity, so the user returns to the screen below it on the back
                // stack.
                finish();
            }
        });

        // Holds exactly one YearModel, so the adapter receives the whole group as a single item
        // rather than one item per faculty member.
        ArrayList<YearModel> yearList = new ArrayList<>();
        // Collects the six per-field lists of the main group. Each setter near the end of this
        // block attaches one list, and nothing reads it before all six are set.
        YearModel examDetailsModel=new YearModel();

        ArrayList<FacultyImageModel> facultyImageModelArrayList=new ArrayList<>();
        // The loop bound comes from IMAGES itself, giving 12 entries here. Each list below takes
        // its length from its own array, so entries line up only by position.
        for (int i = 0; i < IMAGES.length; i++) {
            FacultyImageModel facultyImageModel=new FacultyImageModel();
            // Stores the int resource id, not a loaded image.
            facultyImageModel.setImage(IMAGES[i]);
            facultyImageModelArrayList.add(facultyImageModel);

        }

        // Same one-value-per-model pattern for names. With nameList also at 12 entries, index 0
        // here and index 0 of the image list describe the same person.
        ArrayList<DoctorNameModel> doctorNameModelArrayList=new ArrayList<>();
        for (int i=0;i<nameList.length;i++){
            DoctorNameModel doctorNameModel=new DoctorNameModel();
            doctorNameModel.setDoctor_name(nameList[i]);
            doctorNameModelArrayList.add(doctorNameModel);
        }

        // Wraps each subject label in its own SubjectListModel, keeping the array order.
        ArrayList<SubjectListModel> subjectListModelArrayList=new ArrayList<>();
        for (int i=0;i<subjectList.length;i++){
            SubjectListModel subjectListModel=new SubjectListModel();
            subjectListModel.setSubject_name(subjectList[i]);
            subjectListModelArrayList.add(subjectListModel);
        }

        // Each biography goes into its own DescriptionListModel unchanged, line breaks included.
        ArrayList<DescriptionListModel> descriptionListModelArrayList=new ArrayList<>();
        for (int i=0;i<discriptiontList.length;i++){
            DescriptionListModel descriptionListModel=new DescriptionListModel();
            descriptionListModel.setDescription(discriptiontList[i]);
            descriptionListModelArrayList.add(descriptionListModel);
        }

        // QualificationModel comes from a different package than the other model classes but is
        // filled the same way, one object per label.
        ArrayList<QualificationModel> qualificationModelArrayList=new ArrayList<>();
        for (int i=0;i<qualificationList.length;i++){

            QualificationModel qualificationModel=new QualificationModel();
            qualificationModel.setQualificaton(qualificationList[i]);
            qualificationModelArrayList.add(qualificationModel);
        }

        // Video addresses are stored as plain strings; nothing in this method fetches, plays or
        // checks them.
        ArrayList<VideoModel> videoModelArrayList=new ArrayList<>();
        for (int i=0;i<videoListFinal.length;i++){
            VideoModel videoModel=new VideoModel();
            videoModel.setVideo(videoListFinal[i]);
            videoModelArrayList.add(videoModel);

        }


        // All six lists are attached only after every one of them is fully built, so each setter
        // receives a complete list.
        examDetailsModel.setFacultyImageModelArrayList(facultyImageModelArrayList);
        examDetailsModel.setDoctorNameModelArrayList(doctorNameModelArrayList);
        examDetailsModel.setSubjectListModelArrayList(subjectListModelArrayList);
        examDetailsModel.setDescriptionListModelArrayList(descriptionListModelArrayList);
        examDetailsModel.setQualificationModelArrayList(qualificationModelArrayList);

        // Video list attached last; the order of these setters does not matter, as long as all run
        // before the adapter is created.
        examDetailsModel.setVideoModelArrayList(videoModelArrayList);



        // The single YearModel is added only after all six setters have run.
        yearList.add(examDetailsModel);

        // Main group's RecyclerView, looked up in the layout inflated above.
        faculty_rcyear = findViewById(R.id.faculty_rcyear);
        // Vertical orientation with reverseLayout set to false, so items appear top to bottom in
        // list order. The context given is the application context.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext().getApplicationContext(),RecyclerView.VERTICAL,false);
        // The adapter gets the application context and the finished one-element list, so it is
        // created only once that list is complete.
        examFacultyJavaAdapter =new ExamFacultyJavaAdapter(getApplicationContext(), yearList);
        // A RecyclerView lays out nothing without a layout manager, so each of the four views gets
        // its own here.
        faculty_rcyear.setLayoutManager(layoutManager);
        // Binds the main group. The field is overwritten by the next block, but this RecyclerView
        // keeps using the adapter it was given.
        faculty_rcyear.setAdapter(examFacultyJavaAdapter);

        ///faculty third year

        ArrayList<YearModel> yearListThird = new ArrayList<>();
        // The third group starts with a fresh YearModel and fresh lists, so it shares no model
        // objects with the main group.
        YearModel examDetailsModelThird=new YearModel();

        ArrayList<FacultyImageModel> facultyImageModelArrayListThird=new ArrayList<>();
        // Runs 3 times, once per entry in IMAGESThird.
        for (int i = 0; i < IMAGESThird.length; i++) {
            FacultyImageModel facultyImageModelThird=new FacultyImageModel();
            facultyImageModelThird.setImage(IMAGESThird[i]);
            facultyImageModelArrayListThird.add(facultyImageModelThird);

        }

        ArrayList<DoctorNameModel> doctorNameModelArrayListThird=new ArrayList<>();
        // Names for the third group, aligned by index with the image list just built.
        for (int i=0;i<nameListtThird.length;i++){
            DoctorNameModel doctorNameModelThird=new DoctorNameModel();
            doctorNameModelThird.setDoctor_name(nameListtThird[i]);
            doctorNameModelArrayListThird.add(doctorNameModelThird);
        }

        ArrayList<SubjectListModel> subjectListModelArrayListThird=new ArrayList<>();
        for (int i=0;i<subjectListThird.length;i++){
            SubjectListModel subjectListModelThird=new SubjectListModel();
            subjectListModelThird.setSubject_name(subjectListThird[i]);
            subjectListModelArrayListThird.add(subjectListModelThird);
        }

        ArrayList<DescriptionListModel> descriptionListModelArrayListThird=new ArrayList<>();
        // Third-group biographies wrapped one per model, leading spaces included.
        for (int i=0;i<discriptiontListThird.length;i++){
            DescriptionListModel descriptionListModelThird=new DescriptionListModel();
            descriptionListModelThird.setDescription(discriptiontListThird[i]);
            descriptionListModelArrayListThird.add(descriptionListModelThird);
        }

        ArrayList<QualificationModel> qualificationModelArrayListThird=new ArrayList<>();
        for (int i=0;i<qualificationListThird.length;i++){

            QualificationModel qualificationModelThird=new QualificationModel();
            qualificationModelThird.setQualificaton(qualificationListThird[i]);
            qualificationModelArrayListThird.add(qualificationModelThird);
        }

        ArrayList<VideoModel> videoModelArrayListThird=new ArrayList<>();
        // Third-group videos, 3 entries, stored as plain strings.
        for (int i=0;i<videoListtThird.length;i++){
            VideoModel videoModelThird=new VideoModel();
            videoModelThird.setVideo(videoListtThird[i]);
            videoModelArrayListThird.add(videoModelThird);

        }


        // Same six attachments as the main group, using only third-group lists.
        examDetailsModelThird.setFacultyImageModelArrayList(facultyImageModelArrayListThird);
        examDetailsModelThird.setDoctorNameModelArrayList(doctorNameModelArrayListThird);
        examDetailsModelThird.setSubjectListModelArrayList(subjectListModelArrayListThird);
        examDetailsModelThird.setDescriptionListModelArrayList(descriptionListModelArrayListThird);
        examDetailsModelThird.setQualificationModelArrayList(qualificationModelArrayListThird);

        examDetailsModelThird.setVideoModelArrayList(videoModelArrayListThird);



        // One-element list for the third group, complete before the adapter is built.
        yearListThird.add(examDetailsModelThird);

        // Bound to faculty_recthirdyear, although this group is built second in onCreate.
        faculty_recthirdyear = findViewById(R.id.faculty_recthirdyear);
        // Separate layout manager for this RecyclerView, with the same vertical settings.
        RecyclerView.LayoutManager layoutManagerthird = new LinearLayoutManager(getApplicationContext().getApplicationContext(),RecyclerView.VERTICAL,false);
        // The field now points to the third group's adapter.
        examFacultyJavaAdapter =new ExamFacultyJavaAdapter(getApplicationContext(), yearListThird);
        faculty_recthirdyear.setLayoutManager(layoutManagerthird);
        faculty_recthirdyear.setAdapter(examFacultyJavaAdapter);


        ///second year

        ArrayList<YearModel> yearListSecound = new ArrayList<>();
        // The second group is built with the same sequence, giving 4 entries per list.
        YearModel examDetailsModelSecound=new YearModel();

        ArrayList<FacultyImageModel> facultyImageModelArrayListSecound=new ArrayList<>();
        // Runs 4 times, once per entry in IMAGESSecound.
        for (int i = 0; i < IMAGESSecound.length; i++) {
            FacultyImageModel facultyImageModelSecound=new FacultyImageModel();
            facultyImageModelSecound.setImage(IMAGESSecound[i]);
            facultyImageModelArrayListSecound.add(facultyImageModelSecound);

        }

        ArrayList<DoctorNameModel> doctorNameModelArrayListSecound=new ArrayList<>();
        for (int i=0;i<nameListSecound.length;i++){
            DoctorNameModel doctorNameModelSecound=new DoctorNameModel();
            doctorNameModelSecound.setDoctor_name(nameListSecound[i]);
            doctorNameModelArrayListSecound.add(doctorNameModelSecound);
        }

        ArrayList<SubjectListModel> subjectListModelArrayListSecound=new ArrayList<>();
        for (int i=0;i<subjectListSecound.length;i++){
            SubjectListModel subjectListModelSecound=new SubjectListModel();
            subjectListModelSecound.setSubject_name(subjectListSecound[i]);
            subjectListModelArrayListSecound.add(subjectListModelSecound);
        }

        ArrayList<DescriptionListModel> descriptionListModelArrayListSecound=new ArrayList<>();
        // Second-group biographies; each multi-literal entry arrives here as one string.
        for (int i=0;i<discriptiontListSecound.length;i++){
            DescriptionListModel descriptionListModelSecound=new DescriptionListModel();
            descriptionListModelSecound.setDescription(discriptiontListSecound[i]);
            descriptionListModelArrayListSecound.add(descriptionListModelSecound);
        }

        ArrayList<QualificationModel> qualificationModelArrayListSecound=new ArrayList<>();
        for (int i=0;i<qualificationListSecound.length;i++){

            QualificationModel qualificationModelSecound=new QualificationModel();
            qualificationModelSecound.setQualificaton(qualificationListSecound[i]);
            qualificationModelArrayListSecound.add(qualificationModelSecound);
        }

        ArrayList<VideoModel> videoModelArrayListSecound=new ArrayList<>();
        for (int i=0;i<videoListtSecound.length;i++){
            VideoModel videoModelSecound=new VideoModel();
            videoModelSecound.setVideo(videoListtSecound[i]);
            videoModelArrayListSecound.add(videoModelSecound);

        }


        // Attaches the second group's six lists to its own YearModel.
        examDetailsModelSecound.setFacultyImageModelArrayList(facultyImageModelArrayListSecound);
        examDetailsModelSecound.setDoctorNameModelArrayList(doctorNameModelArrayListSecound);
        examDetailsModelSecound.setSubjectListModelArrayList(subjectListModelArrayListSecound);
        examDetailsModelSecound.setDescriptionListModelArrayList(descriptionListModelArrayListSecound);
        examDetailsModelSecound.setQualificationModelArrayList(qualificationModelArrayListSecound);

        examDetailsModelSecound.setVideoModelArrayList(videoModelArrayListSecound);



        // One-element list for the second group.
        yearListSecound.add(examDetailsModelSecound);

        // Second group shown in faculty_recSecoundyear.
        faculty_recSecoundyear = findViewById(R.id.faculty_recSecoundyear);
        // Separate layout manager for this RecyclerView, with the same vertical settings.
        RecyclerView.LayoutManager layoutManagerSecound = new LinearLayoutManager(getApplicationContext().getApplicationContext(),RecyclerView.VERTICAL,false);
        // The field now points to the second group's adapter.
        examFacultyJavaAdapter =new ExamFacultyJavaAdapter(getApplicationContext(), yearListSecound);
        faculty_recSecoundyear.setLayoutManager(layoutManagerSecound);
        faculty_recSecoundyear.setAdapter(examFacultyJavaAdapter);


        ///first year

        ArrayList<YearModel> yearListFirst = new ArrayList<>();
        // The first group is built last, giving 3 entries per list.
        YearModel examDetailsModelFirst=new YearModel();

        ArrayList<FacultyImageModel> facultyImageModelArrayListFirst=new ArrayList<>();
        // Runs 3 times, once per entry in IMAGESFirst.
        for (int i = 0; i < IMAGESFirst.length; i++) {
            FacultyImageModel facultyImageModelFirst=new FacultyImageModel();
            facultyImageModelFirst.setImage(IMAGESFirst[i]);
            facultyImageModelArrayListFirst.add(facultyImageModelFirst);

        }

        ArrayList<DoctorNameModel> doctorNameModelArrayListFirst=new ArrayList<>();
        for (int i=0;i<nameListFirst.length;i++){
            DoctorNameModel doctorNameModelFirst=new DoctorNameModel();
            doctorNameModelFirst.setDoctor_name(nameListFirst[i]);
            doctorNameModelArrayListFirst.add(doctorNameModelFirst);
        }

        ArrayList<SubjectListModel> subjectListModelArrayListFirst=new ArrayList<>();
        for (int i=0;i<subjectListFirst.length;i++){
            SubjectListModel subjectListModelFirst=new SubjectListModel();
            // Subject labels keep their trailing space in the model.
            subjectListModelFirst.setSubject_name(subjectListFirst[i]);
            subjectListModelArrayListFirst.add(subjectListModelFirst);
        }

        ArrayList<DescriptionListModel> descriptionListModelArrayListFirst=new ArrayList<>();
        for (int i=0;i<discriptiontListFirst.length;i++){
            DescriptionListModel descriptionListModelFirst=new DescriptionListModel();
            descriptionListModelFirst.setDescription(discriptiontListFirst[i]);
            descriptionListModelArrayListFirst.add(descriptionListModelFirst);
        }

        ArrayList<QualificationModel> qualificationModelArrayListFirst=new ArrayList<>();
        for (int i=0;i<qualificationListFirst.length;i++){

            QualificationModel qualificationModelFirst=new QualificationModel();
            qualificationModelFirst.setQualificaton(qualificationListFirst[i]);
            qualificationModelArrayListFirst.add(qualificationModelFirst);
        }

        ArrayList<VideoModel> videoModelArrayListFirst=new ArrayList<>();
        for (int i=0;i<videoListtFirst.length;i++){
            VideoModel videoModelFirst=new VideoModel();
            videoModelFirst.setVideo(videoListtFirst[i]);
            videoModelArrayListFirst.add(videoModelFirst);

        }


        // Attaches the first group's six lists to its own YearModel.
        examDetailsModelFirst.setFacultyImageModelArrayList(facultyImageModelArrayListFirst);
        examDetailsModelFirst.setDoctorNameModelArrayList(doctorNameModelArrayListFirst);
        examDetailsModelFirst.setSubjectListModelArrayList(subjectListModelArrayListFirst);
        examDetailsModelFirst.setDescriptionListModelArrayList(descriptionListModelArrayListFirst);
        examDetailsModelFirst.setQualificationModelArrayList(qualificationModelArrayListFirst);

        examDetailsModelFirst.setVideoModelArrayList(videoModelArrayListFirst);



        // One-element list for the first group, the last list built in onCreate.
        yearListFirst.add(examDetailsModelFirst);

        // First group shown in faculty_recfirstyear.
        faculty_recfirstyear = findViewById(R.id.faculty_recfirstyear);
        // Separate layout manager for this RecyclerView, with the same vertical settings.
        RecyclerView.LayoutManager layoutManagerfirst = new LinearLayoutManager(getApplicationContext().getApplicationContext(),RecyclerView.VERTICAL,false);
        // Last assignment to the field, so it keeps this adapter after onCreate returns.
        examFacultyJavaAdapter =new ExamFacultyJavaAdapter(getApplicationContext(), yearListFirst);
        faculty_recfirstyear.setLayoutManager(layoutManagerfirst);
        // Final binding. After this line all four RecyclerViews have a layout manager and an
        // adapter, and onCreate does no further setup.
        faculty_recfirstyear.setAdapter(examFacultyJavaAdapter);





    }
}
