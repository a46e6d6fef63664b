package kotlinx.android.synthetic.main.user_level_1_page.view
