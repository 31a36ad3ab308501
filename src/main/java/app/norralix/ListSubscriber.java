/*
 * One observer class serves two of the view model's list and LiveData pairs, chosen by kind: kind
 * 0 uses folderList and folderData, and any other kind uses pageList and pageData. On subscribe it
 * clears the chosen list and adds the Disposable to the owner's disposables. Each onNext appends
 * the emitted List, and onComplete publishes the list. Errors leave the list and LiveData
 * unchanged.
 */
package app.norralix;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public final class ListSubscriber implements Observer {
    public final int kind;
    public final FolderViewModel owner;

    public ListSubscriber(FolderViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    private void ignoreError(Throwable throwable) {
    }

    @Override
    public final void onComplete() {
        // case 0 falls out of the switch to the code after it, while default returns from inside,
        // so only kind 0 reaches the folder branch.
        switch (this.kind) {
            default: {
                FolderViewModel folderViewModel = this.owner;
                // LiveData.setValue must run on the main thread, which the observeOn(mainThread)
                // in loadFolders provides.
                folderViewModel.pageData.setValue(folderViewModel.pageList);
                return;
            }
            case 0:
        }
        FolderViewModel folderViewModel = this.owner;
        folderViewModel.folderList.size();
        folderViewModel.folderData.setValue(folderViewModel.folderList);
    }

    @Override
    public final void onError(Throwable throwable) {
        switch (this.kind) {
            default: {
                throwable.getMessage();
                return;
            }
            case 0:
        }
    }

    @Override
    public final void onNext(Object value) {
        switch (this.kind) {
            default: {
                // The emitted value must be a List; anything else throws ClassCastException.
                List<Object> list = (List<Object>)value;
                this.owner.pageList.addAll(list);
                list.size();
                return;
            }
            case 0:
        }
        List<Object> list = (List<Object>)value;
        this.owner.folderList.addAll(list);
        list.size();
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        switch (this.kind) {
            default: {
                FolderViewModel folderViewModel = this.owner;
                // Clearing here makes a reload start empty rather than append to earlier results.
                folderViewModel.pageList.clear();
                folderViewModel.disposables.add(disposable);
                return;
            }
            case 0:
        }
        FolderViewModel folderViewModel = this.owner;
        folderViewModel.folderList.clear();
        folderViewModel.disposables.add(disposable);
    }
}
