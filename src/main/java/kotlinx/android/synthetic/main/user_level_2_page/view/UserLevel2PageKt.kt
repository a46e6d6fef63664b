package kotlinx.android.synthetic.main.user_level_2_page.view
