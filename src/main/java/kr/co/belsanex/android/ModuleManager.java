/*
 * Keeps a list of CameraModule objects and attaches them to one EglSurface while started. start
 * and stop attach or detach the whole list on the calling thread. Adding or removing while
 * started, and destroy in every case, schedule the attach or detach on the shared scheduler and
 * change the list at once. Modules attach to whatever surface the frameSource field holds when the
 * attach runs.
 */
package kr.co.belsanex.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ModuleManager {

    /**
     * Set to null by destroy. After that only clearModules checks for null; the other list methods
     * dereference it.
     */
    private List<CameraModule>  modules         = null;
    private EglSurface          frameSource     = null;
    private boolean             started         = false;

    /**
     * The context is not kept.
     */
    public ModuleManager(Context context) {
        this.modules = new ArrayList<>();
    }

    /**
     * Detaches every listed module, even if start was never called.
     */
    public synchronized void stop() {
        this.started = false;
        for(CameraModule module : this.modules) {
            module.detach(this.frameSource);
        }
    }

    public List<CameraModule> getModules() {
        return this.modules;
    }

    public synchronized void destroy() {
        final List<CameraModule> attachedModules = new ArrayList<>(this.modules);
        // Detach runs on the shared scheduler whether or not the manager was started, and no
        // result is observed.
        io.reactivex.Single.create(new io.reactivex.SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(io.reactivex.SingleEmitter<Boolean> emitter) throws Exception {
                for(CameraModule module : attachedModules) {
                    module.detach(frameSource);
                }

                emitter.onSuccess(Boolean.TRUE);
            }
        }).subscribeOn(MainThreadScheduler.getScheduler())
        .subscribe();

        // The list is cleared right after the asynchronous job is scheduled; the job detaches from
        // its own copy.
        this.modules.clear();
        this.modules = null;
    }

    /**
     * The list changes immediately. When started, the attach runs later and rechecks started under
     * this lock, so a stop in between skips it.
     */
    public synchronized boolean addModule(CameraModule module) {
        if(this.started) {
            io.reactivex.Single.create(new io.reactivex.SingleOnSubscribe<Boolean>() {
                @Override
                public void subscribe(io.reactivex.SingleEmitter<Boolean> emitter) throws Exception {
                    synchronized (ModuleManager.this) {
                        if (started && module != null) { module.attach(frameSource); }
                    }
                    emitter.onSuccess(Boolean.TRUE);
                }
            }).subscribeOn(MainThreadScheduler.getScheduler())
            .subscribe();
        }

        return this.modules.add(module);
    }

    /**
     * Unlike addModule, the scheduled detach does not recheck started.
     */
    public synchronized boolean removeModule(CameraModule module) {
        if(this.started) {
            io.reactivex.Single.create(new io.reactivex.SingleOnSubscribe<Boolean>() {
                @Override
                public void subscribe(io.reactivex.SingleEmitter<Boolean> emitter) throws Exception {
                    if (module != null) { module.detach(frameSource); }
                    emitter.onSuccess(Boolean.TRUE);
                }
            }).subscribeOn(MainThreadScheduler.getScheduler())
            .subscribe();
        }

        // Returns false when the module was not listed, even though a detach may already have been
        // scheduled.
        return this.modules.remove(module);
    }

    public void setFrameSource(EglSurface display) {
        this.frameSource = display;
    }

    /**
     * Empties the list without detaching any module.
     */
    public void clearModules() {
        if(this.modules != null) this.modules.clear();
    }

    /**
     * Attaches all current modules to the present frame source on the calling thread.
     */
    public synchronized void start() {
        this.started = true;
        for(CameraModule module : this.modules) {
            module.attach(this.frameSource);
        }
    }
}
