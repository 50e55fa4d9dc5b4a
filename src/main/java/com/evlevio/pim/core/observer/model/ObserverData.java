/*
 * Pairs an ObserverEvent with a payload of type T; both are set only in the constructor and
 * exposed through getters.
 */
package com.evlevio.pim.core.observer.model;

public class ObserverData<T> {

    private ObserverEvent event;
    private T data;

    public ObserverData(ObserverEvent event, T data){
        this.event = event;
        this.data = data;
    }

    public ObserverEvent getEvent() {
        return event;
    }

    public T getData(){
        return data;
    }



}
