/*
 * Builds the data behind a vertical RecyclerView of teaching doctors, filed under four study-year
 * labels, entirely from arrays hard-coded in the activity. Each year has parallel arrays for
 * names, subjects, qualifications, descriptions, video URLs and drawable ids, where index j of
 * every array belongs to the same person. onCreate walks the years in label order. For each year
 * it makes one category model, plus one faculty model per person that is tagged with the same
 * label. It then gives both lists to a FacultyAdapter attached to the RecyclerView. The content
 * view must be set before the view lookup, and both lists must be filled before the adapter is
 * built.
 */
package com.caltevo.aceexam.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevo.aceexam.FacultyModel.CategoryYearModel;
import com.caltevo.aceexam.FacultyModel.FinalYearDataModel;
import com.caltevo.aceexam.R;
import com.caltevo.aceexam.activity.adpater.FacultyAdapter;

import java.util.ArrayList;

/**
 * All data lives in instance arrays, except the image ids, which are static. The arrays are
 * grouped by year: final year with 12 people, third year with 3, second year with 4 and first year
 * with 3. Within each year every array has the same length, so one index picks one person across
 * all six arrays. Editing a person therefore means editing the same index in each of that year's
 * arrays.
 */
public class FacultyActivity extends AppCompatActivity {
    /**
     * After onCreate this holds exactly four entries, one per label, in the order of
     * yearCategoryList: final, third, second, then first year.
     */
    ArrayList<CategoryYearModel> categoryYearModelArrayList =new ArrayList<CategoryYearModel>();
    /**
     * The spelling and order of these labels are passed to the adapter unchanged through setYear.
     * Each label's faculty come from the arrays of that year, in the same order in onCreate.
     */
    String[] yearCategoryList ={
            "Final Year",
            "Third Year", "Secound Year",
            "First Year"
    };

    // Videos URL
    String[] videoListFinalYear ={
            "https://media.example/web/public/uploads/courses/16124174520.mp4",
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
            "https://media.example/web/public/uploads/courses/16176137720.mp4",


    };
    // Name of Doctor
    String[] doctor_nameListFinalYear ={
            "Dr Anvi",
            "Dr Bela",
            "Dr. Chetan",
            "Dr Dhruv",
            "Dr. Eshan",
            "Dr. Falguni",
            "Dr. Gautam",
            "Dr. Harsh",
            "Dr. Ira",
            "Dr. Jatin",
            "Dr. Kavya",
            "Dr. Lalit"


    };
    // qualification of Doctor
    String[] qualificationListFinalYear ={
            "MAMC",
            "MAMC",
            "MAMC",
            "MAMC",
            "AIIMS & PGIMER",
            "AIIMS & MAMC",
            "PGIMER",
            "MAMC",
            "PGIMER",
            "MAMC",
            "MAMC",
            "MAMC",



    };
    // Subject of Doctor
    String[] subjectListFinalYear ={
            "Subject: Gynaecology & Obstetrics",
            "Subject: Pediatrics",
            "Subject: Pediatrics",
            "Subject: Surgery",
            "Subject: Medicine",
            "Subject: Medicine",
            "Subject: Psychiatry",
            "Subject: Radiology",
            "Subject: Anaesthesia",
            "Subject: Orthopaedics",
            "Subject: Dermatology",
            "Subject: Orthopaedics",



    };
    // Description of Doctor
    String[] discriptiontListFinalYear ={
            "Dr. Anvi is an MBBS, MD from Maulana Azad Medical college and consultant Obst, Gynae and IVF specialis\n" +
                    "\n" +
                    "◉ MS Obstetrics & Gynaecology, DNB, Fellowship Reproductive Medicine, MRCOG2n\n" +
                    "\n" +
                    "◉Co-author of various books like Case Discussions in Obstetrics and Gynaecology, Decision making in Infertility, Drugs in infertilityn\n" +
                    "\n" +
                    "◉ Speaker, moderator, and panelist for over 50 national and international conferences and webinarsn\n" +
                    "\n" +
                    "◉ World Congress RCOG 2019 London: Invitation from Royal College UK to present research work on Chromohysteroscopy",
            "Dr. Bela is an MBBS from Lady Hardinge Medical College, 2012 and an MD from MAMC, 2017.\n" +
                    "\n" +
                    "◉ Best Postgraduate Award in Pediatrics (2016), MAMCn\n" +
                    "\n" +
                    "◉ Proficiency (medal)  in Anatomy, first-year MBBSn\n" +
                    "\n" +
                    "◉ Proficiency in Pediatrics in MBBS\n" +
                    "\n" +
                    "◉Oral Paper Presentation: ‘EFFECT OF GLUTEN-FREE DIET IN GROWTH OF NEWLY DIAGNOSED INDIAN.\n" +
                    "\n" +
                    "◉CHILDREN WITH CELIAC DISEASE’ at World Summit on pediatrics 2016, Porto, Portugal.",
            "Dr Chetan is an MBBS and MS General Surgery from MAMC. M. Ch Gastrointestinal Surgery( GB Pant Hospital and MAMC.\n" +
                    "\n" +
                    "◉PG entrance: AIR -210, UP- PG - rank 10, Jipmer - AI rank 4\n" +
                    "\n" +
                    "◉ MCh entrance: All India rank 1 - Delhi MCh entrance and JIPMER MCh entrance ( for GI surgery)\n" +
                    "\n" +
                    "◉Former Assistant Professor GI surgery at Rajiv Gandhi Superspeciality hospital, Delhi.\n" +
                    "\n" +
                    "◉10 publications, 4 international and 6 national.\n" +
                    "\n" +
                    "◉Fellowship in Liver transplant surgery fellowship in Laparoscopic and Bariatric surgery",
            "Dr. Dhruv is an MBBS and MS General Surgery from MAMC. MCH Neurosuregery and university topper in MCH Exam.\n" +
                    "\n" +
                    "◉years of experience in teaching general surgery to PG aspirants\n" +
                    "\n" +
                    "◉year experience of teaching in renowned PG coaching institutes\n" +
                    "\n" +
                    "◉Review Editor of General surgery Portion of AIIMS November 2016\n" +
                    "\n" +
                    "◉Various publications in Journals of international reputes\n" +
                    "\n" +
                    "◉University topper in MCh exam",
            "Dr Eshan is an M.B.B.S and M.D(Gold Medal, AIIMS, New Delhi). D.M Cardiology (Gold Medal from PGIMER, Chandigarh).\n" +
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
                    "◉Author of 19 international publications, 10 national publications, 2 textbook chapters, and 5 conference abstracts",
            "Dr. Falguni is an MBBS and an achiever in medical science. She got University Rank First MBBS – 1st | Second MBBS – 4th | Third MBBS (Part2)- 3rd.\n" +
                    "\n" +
                    "◉ Pujari Gold medal (Utkal University) for obtaining highest marks (in aggregate) in First Professional Examination MBBS\n" +
                    "\n" +
                    "◉Ranked 24th in All India Medical PG Entrance Examination, 2011(first attempt)\n" +
                    "\n" +
                    "◉Ranked 3rd in AIIMS Neurology DM Entrance examination Dec 2014\n" +
                    "\n" +
                    "◉Member of Indian Academy of Neurology, Movement Disorder Society (international)\n" +
                    "\n" +
                    "◉ Best research presentation award at MDS AOS meeting, Osaka, Japan",
            "Dr. Gautam is an MBBS from Uiversity College of Medical Sciences and MD \n" +
                    "\n" +
                    "◉ Postgraduate Institute of Medical Education and Research (PGIMER), Chandigarh  (2014-2017)\n" +
                    "\n" +
                    "◉ MBBS: University College of Medical Sciences\n" +
                    "\n" +
                    "◉W ork as Senior Resident at IHBAS from 1.01.2018 till present- Awarded with an appreciation award for providing quality services\n" +
                    "\n" +
                    "◉SKILLS: Consultation-Liaison Psychiatry, Psychiatric emergencies, Marital Psychosexual Problems, Skilled and streamlined diagnostic approach",
            "Dr Harsh Vora is an MBBS, MD (MAMC), FRCR (UK) and  a Consultant Radiologist at Royal Derby Hospital, UK.\n" +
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
                    "◉(Bestseller amongst Radiology Residents across India)",
            "Dr Ira ia an MD Anaesthesia & Intensive Care from PGIMER Chandigarh.\n" +
                    "\n" +
                    "◉ Co-Author of Workbook series for Anaesthesia\n" +
                    "\n" +
                    "◉ Best Research paper & President Portex Award-Regional Anaesthesia & Pain Management category in ISACON-2015\n" +
                    "\n" +
                    "◉ Keen interest in Research with International publications & Numerous presentations.\n" +
                    "\n" +
                    "◉ Member of Indian Society of Anaesthesiologists",
            "Dr Jatin is an MBBS, MS (Ortho), DNB (Ortho), FNB (Spine Surgery) and an MNAMS Best Spine Fellow in year 2015 at Indian Spinal Injuries Center, New Delhi.\n" +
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
                    "◉ Fellowship In Minimally Invasive Spine Surgery (Ulm, Mainz and Leipzig, Germany)",
            "Dr Kavya is an MD, DNB and MRCP(SCE) Dermatology from MAMC.\n" +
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
                    "◉ European Academy of Dermatology and Venereology (EADV)",
            "Dr Lalit is an MBBS (Gold medalist), MS (Orthopaedics) (MAMC), DNB, MNAMS, and MRCS (England).\n" +
                    "\n" +
                    "◉ Rank – 1 in Delhi PG Entrance Examination and Rank – 6 in All India PG Entrance Examination (2012)\n" +
                    "\n" +
                    "◉ Fellowship Joint Replacement (Germany), Fellowship Computer-Assisted Surgeries (Germany)\n" +
                    "\n" +
                    "◉ Youngest surgeon to perform arthroscopic cartilage transfer at Apollo Hospital\n" +
                    "\n" +
                    "◉ 20+ research publications in national and international journals\n" +
                    "\n" +
                    "◉ 10+ years of clinical experience",


    };
    // Image of Doctor
    private static final int[] IMAGES_FinalYear = {R.drawable.nitika,R.drawable.madhavi, R.drawable.ashish,
            R.drawable.manoj,
            R.drawable.kewal,
            R.drawable.priyanka,
            R.drawable.mohit,
            R.drawable.virendra,
            R.drawable.manasa,
            R.drawable.sahil,
            R.drawable.isha,
            R.drawable.nishit,

    };
    // video of Doctor
    String[] videoListtThird ={
            "https://media.example/web/public/uploads/courses/16163092110.mp4",
            "https://media.example/web/public/uploads/courses/16129349530.mp4",
            "https://media.example/web/public/uploads/courses/16164779380.mp4",
    };
    // Name of Doctor
    String[] nameListtThird ={
            "Dr. Omkar Sethi",
            "Dr. Pallavi",
            "Dr. Rhea"

    };
    // qualification of Doctor
    String[] qualificationListThird ={
            "MAMC",
            "MAMC",
            "MAMC"



    };
    // Subject of Doctor
    String[] subjectListThird ={
            "Subject: PSM",
            "Subject: ENT",
            "Subject: Ophthalmology"


    };
    //Discription of Doctor
    String[] discriptiontListThird ={
            "Dr Omkar Sethi is MBBS, MD (MAMC) and have Contributed to Several publications and guidelines of the Ministry of Health and Family Welfare on Maternal and Child Health Immunization and Non- Communicable diseases with more than 10 international and national publications with more than 100 citations",
            " Dr Pallavi is MBBS, MS-ENT (MAMC), DNB, Senior residency- MAMC, New Delhi with Fellowship entrance AIIMS Rank 1 and DPG-rank 95 and also a Member of Association of Otolaryngologist of India (AOI) and a few other ENT associations.",
            " Dr Rhea is MBBS(Gold Medalist), MS (Ophthalmology) , DNB (Ophthalmology), MNAMS (MAMC) .\n" +
                    "\n" +
                    "◉ Fellow of Royal College of Surgeons(FRCS, Glasgow), Fellowship in Vitreo-retina(VEIRC, New Delhi) , Fellowship in Vitreo-retina (Ulm, Germany)\n" +
                    "\n" +
                    "◉ Secretary, Jalandhar Ophthalmological Society Journal (2018-2020)\n" +
                    "\n" +
                    "◉ Distinction in Anatomy, Physiology, and Biochemistry\n" +
                    "\n" +
                    "◉ Proficiency in Biochemistry (2006), Otorhinolaryngology (2008) & Clinical Medicine (2010)\n" +
                    "\n" +
                    "◉ Delhi PG Entrance test rank 60(2012)"


    };



    // Image of Doctor
    private static final int[] IMAGESThird = {R.drawable.akashmalik, R.drawable.pankhuri,R.drawable.nalini};
    // video of Doctor
    String[] videoListtSecound ={
            "https://media.example/web/public/uploads/courses/16163157500.mp4",
            "https://media.example/web/public/uploads/courses/16164831340.mp4",
            "https://media.example/web/public/uploads/courses/16160791850.mp4",
            "https://media.example/web/public/uploads/courses/16128780770.mp4",
    };
    // Name of Doctor
    String[] nameListSecound ={
            "Dr. Sanya",
            "Dr. Tanvi",
            "Dr. Uday Sen",
            "Dr. Varun"

    };
    // qualification of Doctor
    String[] qualificationListSecound ={
            "MAMC",
            "MAMC",
            "AIIMS",
            "PGIMER"
    };
    // Subject of Doctor
    String[] subjectListSecound ={
            "Subject: Pathology",
            "Subject: Microbiology",
            "Subject: Forensic Medicine",
            "Subject: Pharmacology"


    };
    //Discription of Doctor
    String[] discriptiontListSecound ={
            "Dr Sanya is MBBS(LHMC, Delhi), MD(MAMC, Delhi), DNB Pathology and is Gold Medalist and topper in MBBS with the recipient of Proficiency awards and distinction in Pathology and Physiology , Gold medal and Dr. RP Mathur memorial award for best postgraduate student ,Gold medal and prestigious President's award for exemplary performance in DNB pathology exam and securing highest marks in India and as well as reviewer of papers in many reputed national and international journals.",
            "Dr. Tanvi is MBBS (LHMC) | MD Microbiology (MAMC) and Best paper presentation award at Delhi chapter of Indian association of medical microbiologists 2015 .Member of Indian association of medical microbiologists and Published various national and international papers with a Scholarship holder from CBSE for all India Rank 78 in AIPMT and have a  6 years of experience in teaching clinical microbiology and infection control .",
            "Dr Uday Sen is MD ( Forensic Medicine & Toxicology) from Kolkata, West Bengal and currently Senior Resident at AIIMS, New Delhi and President's Gold Medal awarded by NBE for Highest marks in Forensic Medicine in all India level in \n" +
                    "\n" +
                    "Awarded Membership of National Academy of Medical Sciences (MNAMS) in 2019\n" +
                    "\n" +
                    "Life member of Indian Association of Forensic Medicine (IAFM) \n" +
                    "\n" +
                    "Life Member of Indian Society of Toxicology (IST)",
            "VK Bhargava Gold medalilst of PGIMER for the  year 2017 \n" +
                    "\n" +
                    "◉ First -order silver medal for begin the topper in MD pharamacology of PGIMER for the year 2017\n" +
                    "\n" +
                    "◉ Selected among the top 650 science students all over the world to participate in the Lindu Nobel Laurrate metting in Germany for the year 2020\n" +
                    "\n" +
                    "◉ Professional medical illustrator with multiple high-quality illustrations published in reputed journals"


    };


    // Image of Doctor
    private static final int[] IMAGESSecound = {R.drawable.garima, R.drawable.swati,R.drawable.arijit, R.drawable.praveen};

    // video of Doctor
    String[] videoListtFirst ={
            "https://media.example/web/public/uploads/courses/16164791470.mp4",
            "https://media.example/web/public/uploads/courses/16163081600.mp4",
            "https://media.example/web/public/uploads/courses/16163081600.mp4",
    };
    // Name of Doctor
    String[] nameListFirst ={
            "Dr. Yash",
            "Dr. Zubin",
            "Dr. Kunal"

    };
    // qualification of Doctor
    String[] qualificationListFirst ={
            "MAMC",
            "AIIMS",
            "GLASGOW, U.K"



    };
    // Subject of Doctor
    String[] subjectListFirst ={
            "Subject: Physiology ",
            "Subject: Biochemistry ",
            "Subject: Anatomy "


    };
    //Discription of Doctor
    String[] discriptiontListFirst ={
            "Dr Yash did his MD (Physiology) from Maulana Azad Medical College (MAMC), New Delhi. He is the Assistant Professor of Physiology. He has scored All India Rank 1 in ICMR Talent Search Scheme (TSS) Exam 2016 and All India rank 3 in UPSC AP, 2018. 10+ International Publications in fields of Physiology, Oncology, and Epidemiology. Physiology Co-author in review books for PG entrance exam, “ROAMS” and “PRIMES”.",
            "Dr Zubin is MD, DNB, PhD from AIIMS-New Delhi.\n" +
                    "\n" +
                    "◉ Joint Secretary for Association of Medical biochemist of India( AMBI- Delhi Chapter), Scientific committee member and executive member for American association of Chemical chemistry (AACC- India chapter)\n" +
                    "\n" +
                    "◉ 6 International publications, two under communication\n" +
                    "\n" +
                    "◉ Received Best paper award for publication in Trans Stellar IJESR 2016 for “Evaluation of knowledge and attitude among first-year students towards MCQ learning.\n" +
                    "\n" +
                    "◉Member of the National academy of medical science(India chapter)",
            "He was the first Indian to present a research paper at the FIFA International Conference of Football Medicine (Wembley Stadium, London, U.K.). He has completed his post-graduation MD (Anatomy) from VMMC & Safdarjung Hospital, New Delhi. He had also received Certificate of Excellence & Merit (First Professional MBBS)."


    };


    // Image of Doctor
    private static final int[] IMAGESFirst = {R.drawable.ravi, R.drawable.srinivas,R.drawable.sobhit};






    /**
     * After onCreate this holds all 22 faculty models, laid out year after year in label order.
     * Indices 0 to 11 are final year, 12 to 14 are third year, 15 to 18 are second year and 19 to
     * 21 are first year. The adapter receives this list as one flat sequence, and the only
     * per-entry marker of the year is the label set on each model.
     */
    ArrayList<FinalYearDataModel> FaculityDataModelArrayList =new ArrayList<FinalYearDataModel>();
    /**
     * Null until onCreate looks it up after setContentView, so nothing may use it earlier in the
     * lifecycle.
     */
    private RecyclerView recfaculty;
    /**
     * Created once in onCreate from the two filled lists. This class keeps the reference but does
     * not use it again after attaching it.
     */
    private FacultyAdapter facultyAdapter;

    /**
     * Fills both model lists from the arrays, then attaches a layout manager and an adapter to the
     * RecyclerView. It does no loading or network work; the video URLs are only passed on as text.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The AppCompatActivity setup must run first. Android throws if an activity's onCreate
        // does not call through to super.
        super.onCreate(savedInstanceState);
        // This inflates the layout that contains the RecyclerView. The lookup on the next line
        // depends on it and would return null if run before this call.
        setContentView(R.layout.activity_faculty);
        // The id must exist in activity_faculty. If it did not, recfaculty would be null and the
        // setLayoutManager call at the end would throw a NullPointerException.
        recfaculty = findViewById(R.id.recfaculty);
        // Emptying both lists first means they hold only what this call appends. If onCreate ran
        // twice on the same object without this, every category and doctor would appear twice, for
        // example 8 categories and 44 faculty instead of 4 and 22.
        categoryYearModelArrayList.clear();
        FaculityDataModelArrayList.clear();
        // Each year's arrays, in the order of yearCategoryList.
        String[][] names = {doctor_nameListFinalYear, nameListtThird, nameListSecound, nameListFirst};
        // Each two-dimensional array has one row per year, in the same row order as names. A row
        // is the whole per-year array, not a copy, so subjects[1] is subjectListThird itself.
        String[][] subjects = {subjectListFinalYear, subjectListThird, subjectListSecound, subjectListFirst};
        // Row i must describe the same year as names[i]. For example, qualifications[3][2] is the
        // qualification of the third first-year doctor, and names[3][2] is that doctor's name.
        String[][] qualifications = {qualificationListFinalYear, qualificationListThird, qualificationListSecound, qualificationListFirst};
        // Descriptions contain embedded newlines and bullet characters. They are passed on as-is,
        // and nothing here trims or reformats them.
        String[][] descriptions = {discriptiontListFinalYear, discriptiontListThird, discriptiontListSecound, discriptiontListFirst};
        // The URLs are carried through as plain strings. The same URL may appear under several
        // people, since nothing here checks for duplicates.
        String[][] videos = {videoListFinalYear, videoListtThird, videoListtSecound, videoListtFirst};
        // This row holds drawable resource ids rather than strings, so the value is passed
        // straight to the constructor without conversion.
        int[][] images = {IMAGES_FinalYear, IMAGESThird, IMAGESSecound, IMAGESFirst};
        // Outer loop runs yearCategoryList.length times (4), and each pass appends a category and
        // the faculty of that year.
        for(int i=0;i<yearCategoryList.length;i++){

                // A new model is made for every pass, so each of the four list entries is a
                // separate object. Only its year label is set here.
                CategoryYearModel categoryModel = new CategoryYearModel();
                // For i equal to 2 this is the second-year label, whose spelling is kept exactly
                // as written in yearCategoryList.
                categoryModel.setYear(yearCategoryList[i]);
                 // Runs once per name of year i (12, 3, 4 and 3). The inner bound comes from the
                 // name array, so every other array of that year must have at least that many
                 // elements; a shorter one throws ArrayIndexOutOfBoundsException at the first
                 // missing index.
                 for(int j=0;j<names[i].length;j++){
                     // Constructor argument order is name, subject, qualification, description,
                     // video URL, image resource. Subject comes before qualification here, unlike
                     // the order the arrays are declared in. Calling toString on a String returns
                     // the same text, but a null element would throw NullPointerException here.
                     // The image is a drawable id taken from the year's images at the same index j.
                     FinalYearDataModel docFinalyearModel =new FinalYearDataModel(names[i][j].toString(),subjects[i][j].toString(),qualifications[i][j].toString(),descriptions[i][j].toString(),videos[i][j].toString(),images[i][j]);
                     // Each faculty model is tagged with the same string object given to this
                     // pass's category. This label is the only value the code sets on both kinds
                     // of model.
                     docFinalyearModel.setYear(yearCategoryList[i]);
                     // Faculty are appended in year order, then by index within the year. For
                     // example, i equal to 1 and j equal to 0 lands at list index 12, straight
                     // after the 12 final-year entries.
                     FaculityDataModelArrayList.add(docFinalyearModel);
                 }
              // The category is added after its inner loop, so after pass i there are i + 1
              // categories and the faculty of those years.
              categoryYearModelArrayList.add(categoryModel);
        }
        // The layout is vertical and not reversed, so list position 0 is drawn at the top. It is
        // built from the application context rather than from the activity.
        final LinearLayoutManager manager =new LinearLayoutManager(this.getApplicationContext(),LinearLayoutManager.VERTICAL,false);
         // The adapter receives the application context and references to both lists. Both lists
         // are complete at this point, and this class adds nothing to them afterwards.
         facultyAdapter = new FacultyAdapter(this.getApplicationContext(),categoryYearModelArrayList,FaculityDataModelArrayList);
        // A RecyclerView with no layout manager lays out no items. The manager is therefore
        // attached here, together with the adapter on the next line.
        recfaculty.setLayoutManager(manager);
        // Attaching the adapter makes the RecyclerView ask it for items, so the lists handed to it
        // must already be filled, as they are here.
        recfaculty.setAdapter(facultyAdapter);

    }
}
