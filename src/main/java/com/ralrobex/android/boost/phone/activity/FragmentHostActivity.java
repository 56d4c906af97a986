/*
 * Base activity that shows one fragment in R.id.content_frame, chosen by the class name in the
 * launching intent's "class" extra. Both onCreate and onNewIntent route the intent through
 * handleIntent. It reuses a fragment already registered under that class name as its tag, or
 * builds a new one with the "bundle" extra as arguments, then replaces the frame's content with
 * it. The back key first pops the fragment back stack. When the stack is empty, a task-root
 * activity other than MainActivity opens the main activity before the default handling.
 */
package com.ralrobex.android.boost.phone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.util.UpdateRatingHelper;

import java.util.List;

public abstract class FragmentHostActivity extends BaseActivity
{
  private boolean launchedInNewTask = false;
  
  @Override
  protected void onNewIntent(Intent intent){
	  super.onNewIntent( intent );
      // Passing a null bundle makes every new intent replace the shown fragment.
      handleIntent( intent, null );		
  }
  
  @Override
  public void onCreate( Bundle bundle ) {
    super.onCreate( bundle );
   
    handleIntent( getIntent(), bundle );
  }

  @Override
  protected void onStart() {
    super.onStart();
    
  }

  @Override
  protected void onStop() {
    super.onStop();
    
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
   
  }

  private void handleIntent( Intent intent, Bundle bundle ) {
	        
	// With a saved state bundle, the fragment manager restores the earlier fragments itself, so a
	// transaction is made only on a fresh start or a new intent.
	if( null == bundle ) {
      
      if( null != intent && ( intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK ) == Intent.FLAG_ACTIVITY_NEW_TASK ) {
        launchedInNewTask = true;
      }
     
      FragmentManager fm = getSupportFragmentManager();
      List lst = fm.getFragments();
      if (lst != null) {
    	 lst.size(); 
      }
      
      // The fragment to show is named by the "class" extra, its arguments come in "bundle"
      if( null != intent && intent.getStringExtra( "class" ) != null ) {
          String className = intent.getStringExtra( "class" );
          Bundle extra = intent.getBundleExtra( "bundle" );
          intent.getData();
          try {
        	  Class<?> cls = Class.forName( className );
        	  String tag = cls.getName();
        	  Fragment fragment = getSupportFragmentManager().findFragmentByTag( tag );
        	  // Using the class name as the tag lets a repeated intent for the same class reuse
        	  // the existing fragment instead of building another.
        	  boolean create = fragment == null || fragment.destroyed;
        	  if( create ) {
        		  try {
        			  fragment = Fragment.instantiate( this, cls.getName(), extra );
        		  } catch( Exception e ) {
        			  e.printStackTrace();
        			  // With no fragment there is nothing to show, so the frame keeps its current
        			  // content.
        			  return;
        		  }
        	  }
        	  try {
        		  FragmentManager fragmentManager = getSupportFragmentManager();
        		  FragmentTransaction transaction = fragmentManager.beginTransaction();
        		  List<Fragment> current = fragmentManager.getFragments();
        		  if (current != null) {
        			  current.size(); 
        		  }      	 
        		  transaction.replace( R.id.content_frame, fragment, tag );
        		  transaction.commit();
        		} catch( RuntimeException e2 ) {
    			  e2.printStackTrace();
    		  }	 
          } catch( ClassNotFoundException e1 ) {
        	  e1.printStackTrace();
          }
      }
    } 
  }

  @Override
  public boolean onKeyDown( int keyCode, KeyEvent event ) {
    if( KeyEvent.KEYCODE_BACK == keyCode ) {
      FragmentManager fm = getSupportFragmentManager();
      if( fm.getBackStackEntryCount() > 0 ) {
        fm.popBackStack();
        return true;
      } 
      // This screen is the task root and is not MainActivity, so the main screen is opened before
      // the default back handling runs.
      if( !( this instanceof MainActivity ) && isTaskRoot() ) {
        UpdateRatingHelper.openMainActivity( this );
      }
    }
    return super.onKeyDown( keyCode, event ) ;
  }

  @Override
  protected void onSaveInstanceState( Bundle outState ) {
    // A null outState is swapped for an empty bundle before the superclass writes into it.
    super.onSaveInstanceState( outState == null ? new Bundle() : outState );
  }

  @Override
  protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
    super.onActivityResult( requestCode, resultCode, data );
    List<Fragment> current = getSupportFragmentManager().getFragments();
    if( ( current != null ) && ( current.size() > 0 ) ) {
      for( Fragment fragment : current ) {
        if( ( fragment != null ) && ( fragment.isAdded() ) ) {
          fragment.onActivityResult( requestCode, resultCode, null );
        }
      }
    }
  }
  
}
