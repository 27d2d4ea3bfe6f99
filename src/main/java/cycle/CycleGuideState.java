/*
 * Decides which guide screen to show for the cycle feature and reports the result through
 * LiveData. checkGuideState posts the setting fragment to fragmentLive and false to flagLive only
 * when permission is granted and the guide is not yet complete; every other case posts true to
 * completedLive. showGuideFragment instead picks the first-step fragment while the guide is
 * incomplete and the setting fragment once it is complete.
 */
package cycle;

import androidx.lifecycle.MutableLiveData;

import com.dravelio.frame.base.BaseVbFragment;
import com.dravelio.ring.health.physiologicalcycle.PhysiologicalGuideFirstFragment;
import com.dravelio.ring.health.physiologicalcycle.PhysiologicalGuideSettingFragment;

import app.calendar.GuideStatus;

public class CycleGuideState {

    private MutableLiveData<BaseVbFragment> fragmentLive = new MutableLiveData<>();

    private MutableLiveData<Boolean> flagLive = new MutableLiveData<>();

    private MutableLiveData<Boolean> completedLive = new MutableLiveData<>();

    public MutableLiveData<Boolean> getFlagLive() {
        return flagLive;
    }

    public MutableLiveData<BaseVbFragment> getFragmentLive() {
        return fragmentLive;
    }

    public MutableLiveData<Boolean> getCompletedLive() {
        return completedLive;
    }

    public void checkGuideState(boolean permissionGranted){
       if(permissionGranted && !GuideStatus.isGuideComplete()){
           BaseVbFragment baseFragment =  PhysiologicalGuideSettingFragment.newInstance();
           fragmentLive.postValue(baseFragment);
           flagLive.postValue(false);
       }else{
           completedLive.postValue(true);
       }
    }

    public void showGuideFragment(){
        BaseVbFragment baseFragment =  GuideStatus.isGuideComplete() ? PhysiologicalGuideSettingFragment.newInstance():
                PhysiologicalGuideFirstFragment.newInstance();
        fragmentLive.postValue(baseFragment);
    }
}
