package kotlinx.android.synthetic.main.tool_bar_content.view
