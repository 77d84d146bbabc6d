/*
 * Provides a shared base for activities: on creation it lays the window out edge to edge, and it
 * can set up a white toolbar with a back arrow and show service-error and cinema-list dialogs. A
 * component name kept on the PhotoContext behind PhotoCardManager.context links screens.
 * bindCardComponent stores the target activity or clears it, and openCardComponent later
 * relaunches the stored activity, or finishes the current one when none is stored. Only the
 * cinema-list dialog is held in a field, so onDestroy can dismiss it.
 */
package kr.co.belsanex.android

import android.app.Activity
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import kr.co.belsanex.android.torsalor.PhotoCardManager
import kr.co.belsanex.android.torsalor.R
import kr.co.belsanex.android.torsalor.webservice.belsanex.CinemaInfo

abstract class BaseActivity2: AppCompatActivity() {
    // 매장 리스트 다이얼로그
    private var alertDialog: AlertDialog? = null

    // 원래 화면
    private var activityClass: Class<out Activity>? = null

    /**
     * 포토카드 component 초기화
     */
    protected fun clearCardComponent() {
        (PhotoCardManager.context as PhotoContext).activityComponent = null
    }

    /**
     * open 포토카드 component 사용 - 저장된 activity 로 이동
     */
    protected fun openCardComponent() {
        // PhotoCardManager.context must be a PhotoContext, or the cast throws ClassCastException;
        // the value read here is whatever bindCardComponent last stored.
        val componentName = (PhotoCardManager.context as PhotoContext).activityComponent
        if (componentName != null) {
            val intent = Intent()
            intent.component = componentName
            // If the target activity is already in the task, CLEAR_TOP finishes the activities
            // above it instead of stacking a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        } else {
            // 없으면 일단 종료
            finish()
        }
    }

    /**
     * 원래 화면 리턴
     * @return Class
     */
    protected fun getActivityClass(): Class<out Activity>? = activityClass

    /**
     * 엣지 투 엣지 적용 - 전체화면 사용
     */
    open fun applyEdgeToEdge() {
        // Edge-to-Edge 적용
        WindowCompat.setDecorFitsSystemWindows(window, false)

        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
        // Light system bars mean dark icons, which stay readable against the white toolbar that
        // setupToolbar sets.
        windowInsetsController.isAppearanceLightStatusBars = true
        windowInsetsController.isAppearanceLightNavigationBars = true

        // With decor fitting turned off, the content view is padded by the system bar insets so
        // nothing is drawn under the bars; returning CONSUMED stops child views from applying the
        // same insets again.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(android.R.id.content)!!) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            WindowInsetsCompat.CONSUMED
        }
    }

    /**
     * 서비스 에러
     */
    fun showServiceError() {
        val ab = AlertDialog.Builder(this)
        ab.setMessage(R.string.error_service)
        // This dialog is not stored, so onDestroy does not dismiss it.
        ab.setPositiveButton(R.string.ok) { dialog, which -> this.onDialogClick(dialog, which) }
        ab.show()
    }

    /**
     * 설치 매장 리스트
     * @param cinemas 매장 정보
     */
    protected fun showCinemaList(cinemas: List<CinemaInfo>) {
        // 내용
        var message = ""
        for (cinemaInfo in cinemas) {
            val stateName = cinemaInfo.getStateName()
            val cinemaNames = cinemaInfo.getCinemaNames()

            // Each cinema becomes one centred block with its state name in bold above its cinema
            // names, so two cinemas give two stacked blocks.
            message += "<div style=\"text-align:center\"><p><b>" + stateName + "</b><br>" + cinemaNames + "</p></div>"
        }

        val ab = AlertDialog.Builder(this)
        ab.setTitle(this.getString(R.string.print_cinema))
        ab.setMessage(Html.fromHtml(message))
        ab.setPositiveButton(R.string.ok) { dialog, which -> this.onCinemaDialogClick(dialog, which) }
        // The reference is kept for onDestroy; a second call overwrites it, so only the latest
        // dialog is dismissed there.
        alertDialog = ab.create()
        alertDialog!!.show()
    }

    /**
     * 매장 리스트 다이얼로그 버튼 - 별도 처리 없음
     * @param dialog 다이얼로그
     * @param which 구분
     */
    private fun onCinemaDialogClick(dialog: DialogInterface?, which: Int) {
    }

    /**
     * 에러 다이얼로그 버튼 - 별도 처리 없음
     * @param dialog 다이얼로그
     * @param which 구분
     */
    private fun onDialogClick(dialog: DialogInterface?, which: Int) {
    }

    /**
     * Subclasses that call super.onCreate get the edge-to-edge setup before the rest of their own
     * onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Edge-to-Edge 적용
        applyEdgeToEdge()
    }

    // 화면 닫을 때
    override fun onDestroy() {
        // Dismissing the dialog here keeps it from staying attached to a window that is being
        // destroyed.
        super.onDestroy()

        // 다이얼로그 닫기
        if (alertDialog != null) alertDialog!!.dismiss()
    }

    // 앱바 버튼 처리
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow is handled as a back press.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * bind 포토카드 component 사용
     * @param activityToCall 컴포넌트
     */
    protected fun bindCardComponent(activityToCall: Class<out Activity>?) {
        // Passing null clears the shared component, so a later openCardComponent call finishes the
        // activity instead.
        if (activityToCall != null) {
            (PhotoCardManager.context as PhotoContext).activityComponent =
                ComponentName(this, activityToCall)
        } else {
            clearCardComponent()
        }
    }

    /**
     * 툴바 설정
     * @param toolbar 툴바 객체
     * @param title 제목
     */
    protected fun setupToolbar(toolbar: Toolbar, title: String = "") {
        setSupportActionBar(toolbar)
        toolbar.setBackgroundColor(Color.WHITE)

        // 텍스트 변경
        val toolbarParent = toolbar.getParent() as ViewGroup
        // The title TextView is looked up in the toolbar's parent layout, not inside the toolbar;
        // the !! throws if that layout has no titleTextView.
        val titleView = toolbarParent.findViewById<TextView>(R.id.titleTextView)
        titleView!!.text = title

        if (getSupportActionBar() != null) {
            getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)
            getSupportActionBar()!!.setDisplayShowHomeEnabled(true)
            // The built-in title is hidden because the custom TextView shows it.
            getSupportActionBar()!!.setDisplayShowTitleEnabled(false)
            getSupportActionBar()!!.setHomeAsUpIndicator(R.drawable.ico_back_violet)
        }
    }
}
