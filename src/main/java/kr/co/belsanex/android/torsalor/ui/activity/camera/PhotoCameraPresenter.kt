/*
 * Coordinates a camera screen that picks a template, then a pose within it, and captures photos
 * with that pose as an overlay effect. Templates from TemplateRepository2 are wrapped in
 * TemplateInfoComposite and TemplatePoseComposite holders whose flags track selection, loading and
 * download progress, and every change is reported to the optional view by list index. The selected
 * template, selected pose and list open/closed state are shared across the public methods.
 * startCamera must run before capturePhoto, release or any pose selection, since they use the
 * lateinit cameraManager.
 */
package kr.co.belsanex.android.torsalor.ui.activity.camera

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.SurfaceHolder
import io.reactivex.observers.DisposableSingleObserver
import java.io.File
import kr.co.belsanex.android.CameraManager
import kr.co.belsanex.android.CameraModule
import kr.co.belsanex.android.IntPair
import kr.co.belsanex.android.TemplateRepository2
import kr.co.belsanex.android.common.logger.Logger
import kr.co.belsanex.android.torsalor.model.TemplateInfo
import kr.co.belsanex.android.torsalor.model.TemplatePose

class PhotoCameraPresenter(val context: Context) {
    private val logger = Logger.getLogger("PhotoCameraPresenter")

    /**
     * Nullable so that release can detach it; every view call uses ?. and is skipped while it is
     * null.
     */
    var view: CameraView? = null
    private val templateRepository = TemplateRepository2(context)
    private val templates: MutableList<TemplateInfoComposite> = mutableListOf()

    /**
     * The same path is built on every call, so each capture targets one fixed file in the app
     * cache directory.
     */
    private fun getCacheFilePath() = "${context.cacheDir.canonicalPath}${File.separator}photo_cache.jpg"

    private var selectedTemplate: TemplateInfoComposite? = null

    /**
     * Passes the selected template's promotion text to the view only while that template's
     * isLoaded flag is still false.
     */
    private fun updatePromotionText() {
        selectedTemplate?.let {
            if (!it.isLoaded) {
                it.templateInfo.promotionText?.let { view?.onImageSaved(it) }
            }
        }
    }

    /**
     * Returns the first template whose isSelected flag is set, and 0 when none is, e.g. flags
     * [false, true, false] give 1.
     */
    private fun findSelectedTemplateIndex(): Int = templates.indexOfFirst { it.isSelected }.let {
        if (it > -1) it else 0
    }

    /**
     * Clears only the flag and reports the old index; selectedTemplate keeps its value until
     * selectTemplateAt replaces it.
     */
    private fun deselectTemplate() {
        selectedTemplate?.let {
            val oldIndex = templates.indexOf(it)
            selectedTemplate?.isSelected = false
            view?.onScaleChanged(oldIndex)
        }
    }


    private var selectedPose: TemplatePoseComposite? = null

    /**
     * Needs both a selected pose and a selected template; the view is told the old pose index only
     * when that pose is found in the current template's list.
     */
    private fun deselectPose() {
        selectedPose?.let {
            selectedTemplate?.apply {
                val oldPoseIndex = poses.indexOf(it)
                it.isSelected = false
                selectedPose = null
                if (oldPoseIndex > -1) {
                    view?.onTemplateSelected(oldPoseIndex)
                }
            }
        }
    }

    enum class ListState { OPENED, CLOSED }

    private var state = ListState.CLOSED

    /**
     * Returns true only when this call moved the list from OPENED to CLOSED, so the caller can
     * tell whether anything changed.
     */
    fun closeTemplateList(): Boolean {
        return if (state == ListState.OPENED) {
            state = ListState.CLOSED
            view?.hideLoading()
            true
        } else {
            false
        }
    }

    /**
     * Reports the selected template index, or 0 if none is selected, when the list opens.
     */
    fun openTemplateList() {
        if (state == ListState.CLOSED) {
            state = ListState.OPENED
            view?.onRotateChanged(findSelectedTemplateIndex())
        }
    }

    fun release() {
        templateRepository.dispose()
        cameraManager.release()
        view = null
    }

    fun capturePhoto() {
        // Any error from the capture goes to view.showError.
        cameraManager.takePictureTo(getCacheFilePath(), object : DisposableSingleObserver<String>() {
            override fun onSuccess(imageFile: String) {
                val clips = cameraManager.getEffects()
                // With effects active, the image is tagged with the ids of the selected template
                // and pose, either of which may be null.
                if (clips.isNotEmpty()) {
                    val templateId: Int? = selectedTemplate?.templateInfo?.templateId
                    val poseId: Int? = selectedPose?.templatePose?.poseId
                    val tag = IntPair(templateId, poseId)
                    view?.showImage(imageFile, tag)
                } else {
                    view?.showMessage(imageFile)
                }
            }

            override fun onError(e: Throwable) {
                view?.showError(e)
            }
        })
    }


    /**
     * Setting isLoaded stops updatePromotionText from showing the promotion text again for this
     * template.
     */
    fun notifyCaptureReady() {
        selectedTemplate?.isLoaded = true
        view?.onBack()
    }


    private fun selectTemplateAt(index: Int): Boolean {
        // Only the upper bound of index is checked. Comparison uses TemplateInfoComposite.equals,
        // which looks at isSelected and templateInfo.
        return if (templates.size > index && selectedTemplate != templates[index]) {
            selectedTemplate = templates[index].apply { isSelected = true }
            selectedTemplate?.let {
                view?.showPoses(index, it.poses)
            }
            true
        } else false
    }

    /**
     * Must precede every method that uses cameraManager, or the lateinit property access throws.
     */
    fun startCamera(activity: Activity, holder: SurfaceHolder?) {
        cameraManager = CameraManager(activity, holder)
        cameraManager.setMirror(false)
    }

    private lateinit var cameraManager: CameraManager


    fun onPoseClicked(index: Int) {
        // Requires a selected template, since the !! throws otherwise. Clicking the pose that is
        // already selected does nothing.
        val thisPose = selectedTemplate!!.poses[index]
        if (selectedPose == thisPose) {
            return
        }
        // A pose with a local file is applied at once; otherwise it is downloaded first, only if
        // the permission callback yields true.
        if (!TextUtils.isEmpty(thisPose.templatePose.poseDataLocalPath)) {
            deselectPose()
            selectPose(index)
            removeClips()
            loadSelectedPoseClip()
        } else {
            view?.onPermissionResult {
                if (it) {
                    // The progress flag is set before the view refresh so that the row is redrawn
                    // with it, and it is cleared on both success and failure.
                    thisPose.isShownProgress = true
                    view?.onPoseSelected(index)
                    templateRepository.downloadFile(thisPose.templatePose.poseFileUrl, {
                        thisPose.isShownProgress = false
                        // cache local path
                        templateRepository.refreshTemplates {
                            thisPose.templatePose.run { poseDataLocalPath = it }
                        }
                        // Deselecting before selecting reports the old pose index before the new
                        // one, and clearing effects first leaves only the new pose's clip.
                        deselectPose()
                        selectPose(index)
                        removeClips()
                        loadSelectedPoseClip()
                    }, {
                        thisPose.isShownProgress = false
                        view?.onPoseSelected(index)
                    })
                }
            }
        }
    }


    fun loadTemplates(initialTemplateId: Int) {
        // Each repository template becomes an unselected composite holding one unselected pose
        // composite per entry in its poseList.
        templateRepository.getTemplates().forEach {
            TemplateInfoComposite(false, it).also { composite ->
                it.poseList?.forEach { pose ->
                    composite.poses.add(TemplatePoseComposite(false, false, pose))
                }
                templates.add(composite)
            }
        }

        view?.showTemplates(templates)

        if (templateRepository.getTemplates().isEmpty()) {
            view?.onCapture()
        } else {
            // An id of -1 means no preferred template, so the first repository template's id is
            // used and the list stays closed.
            if (initialTemplateId == -1) {
                val defaultTemplateId = templateRepository.getTemplates()[0]!!.templateId
                templateRepository.queryTemplate(defaultTemplateId)?.let {
                    onTemplateClicked(it.toInt())
                }
            } else {
                templateRepository.queryTemplate(initialTemplateId)?.let {
                    onTemplateClicked(it.toInt())
                    openTemplateList()
                }

            }
        }
    }

    /**
     * Does nothing when the template at index already equals the selected one.
     */
    fun onTemplateClicked(index: Int) {
        if (selectedTemplate != templates[index]) {
            deselectTemplate()
            selectTemplateAt(index)
            updatePromotionText()
        }
    }

    fun clearSelection() {
        deselectPose()
        removeClips()
    }


    fun hideTemplateList() {
        if (state == ListState.OPENED) {
            state = ListState.CLOSED
            view?.hideLoading()
        }
    }

    /**
     * Passes each effect returned by getEffects to applyEffect.
     */
    private fun removeClips() {
        cameraManager.getEffects().forEach {
            cameraManager.applyEffect(it)
        }
    }


    private fun loadSelectedPoseClip() {
        selectedPose?.let {
            // Returns without adding an effect while the pose has no local path; a poseType
            // matching neither IMG nor MOV adds nothing either.
            val path = it.templatePose.poseDataLocalPath ?: return
            if (it.templatePose.poseType == TemplatePose.PoseFileType.IMG.value) {
                CameraModule.fromUri(context, path).let { overlay ->
                    cameraManager.addEffect(overlay)
                }
            } else if (it.templatePose.poseType == TemplatePose.PoseFileType.MOV.value) {
                CameraModule.fromAssetPath(context, path).let { overlay ->
                    cameraManager.addEffect(overlay)
                }
            }
        }
    }

    /**
     * Reports the pose index to the view on success; returns false when no template is selected or
     * index is past the end of its pose list.
     */
    private fun selectPose(index: Int): Boolean {
        return if (selectedTemplate != null && selectedTemplate!!.poses.size > index) {
            val selectTemplates = selectedTemplate!!.poses
            selectedPose = selectTemplates[index].apply {
                isSelected = true
            }
            view?.onBrightnessChanged(index)
            true
        } else {
            false
        }
    }

    /**
     * Equality and hash include the mutable isSelected flag, so one holder compares differently
     * after selection; poses and isLoaded are ignored.
     */
    data class TemplateInfoComposite(var isSelected: Boolean = false, val templateInfo: TemplateInfo) {
        var isLoaded: Boolean = false

        var poses = mutableListOf<TemplatePoseComposite>()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TemplateInfoComposite) return false

            if (isSelected != other.isSelected) return false
            if (templateInfo != other.templateInfo) return false

            return true
        }

        override fun hashCode(): Int {
            var result = isSelected.hashCode()
            result = 31 * result + templateInfo.hashCode()
            return result
        }

        override fun toString(): String {
            return "TemplateInfoComposite(isSelected=$isSelected, templateInfo=$templateInfo)"
        }


    }

    /**
     * isShownProgress is true only while onPoseClicked is downloading this pose's file.
     */
    data class TemplatePoseComposite(
            var isSelected: Boolean = false,
            var isShownProgress: Boolean = false,
            val templatePose: TemplatePose
    )
}
