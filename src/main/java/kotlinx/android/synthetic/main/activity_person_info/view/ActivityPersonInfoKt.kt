package kotlinx.android.synthetic.main.activity_person_info.view
