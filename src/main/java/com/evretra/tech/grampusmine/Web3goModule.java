/*
 * Registers a React Native native module exposed to JavaScript as "Web3goa"; it keeps its context
 * but declares no methods callable from JavaScript.
 */
package com.evretra.tech.grampusmine;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class Web3goModule extends ReactContextBaseJavaModule {
    public ReactContext myContext;

    public Web3goModule(ReactApplicationContext context) {
        super(context);
        myContext=context;

    }


    @Override
    public String getName() {
        return "Web3goa";
    }

}
