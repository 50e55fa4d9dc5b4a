/*
 * Runs one behavior as a link in a chain of executors. It builds the behavior's typed input from a
 * key/value GenerationContext through @Value-annotated fields, runs the behavior, then copies the
 * output's @Value fields into a fresh context. That context is handed to the next executor.
 * Listeners are pushed into the behavior and the next link on every run. If the behavior fails,
 * the exception handler is told, run returns null and later links are skipped.
 */
package com.evlevio.pim.core.flow.executer;

import com.evlevio.pim.core.flow.behavior.Behavior;
import com.evlevio.pim.core.flow.model.GenerationContext;
import com.evlevio.pim.core.flow.model.InputContext;
import com.evlevio.pim.core.flow.model.OutputContext;
import com.evlevio.pim.foundation.lang.annotation.Value;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.foundation.lang.utils.ReflectUtils;
import com.google.gson.Gson;

import java.lang.reflect.Field;

/**
 * 执行器基类实现
 * 
 */
public class BehaviorExecuter implements Executor {
    private Gson gson = new Gson();
    private static final Log logger = Log.build(BehaviorExecuter.class);
    private Behavior behavior;
    private Executor next;
    private ExceptionHandler exceptionHandler;
    private Behavior.ProgressListener progressListener;
    private Behavior.StatListener statListener;

    public BehaviorExecuter() {
    }

    public BehaviorExecuter(Behavior behavior) {
        this.behavior = behavior;
    }

    public BehaviorExecuter(Behavior behavior, Executor next) {
        this.behavior = behavior;
        this.next = next;
    }

    @Override
    public GenerationContext run(GenerationContext sourceContext) {
        // If no behavior is set this stays null, and null is what the next executor receives.
        GenerationContext destContext = null;
        if (behavior != null) {
            behavior.setProgerssListener(progressListener);
            behavior.setStatListener(statListener);
            try {
                InputContext inputContext = generateInput(sourceContext, getBehaviorClass());
                OutputContext outputContext = (OutputContext) behavior.run(inputContext);
                destContext = generateOutput(outputContext, getBehaviorClass());
            } catch (Exception e) {
                FileUtils.printStackTraceBySync(e);
                e.printStackTrace();
                if (null != exceptionHandler) {
                    exceptionHandler.handle(this, e);
                }
                return null;
            }

        }

        // Overwrites the next link's listeners with this one's just before it runs, so the whole
        // chain reports to the same listeners.
        if (next != null) {
            next.setProgressListener(progressListener);
            next.setStatListener(statListener);
            destContext = next.run(destContext);
        }
        return destContext;
    }

    @Override
    public Class getBehaviorClass() {
        // Throws NullPointerException when no behavior has been set.
        return behavior.getClass();
    }

    /**
     * The input type is the first generic argument of the behavior's superclass, so a behavior
     * must extend a generic base such as AbstractBehavior<Input, Output> directly. Only fields
     * declared on that input class are filled.
     */
    public InputContext generateInput(GenerationContext sourceContext, Class<? extends Behavior> behaviorClass) {
        Class<?> inputClass = ReflectUtils.getSuperclassGenericType(behaviorClass, 0);
        InputContext input = (InputContext) ReflectUtils.newInstace(inputClass);
        for (Field field : ReflectUtils.getDeclaredFields(inputClass)) {
            if (field.isAnnotationPresent(Value.class)) {
                Value value = field.getAnnotation(Value.class);
                if (null == value) {
                    continue;
                }
                String key = value.value();
                Value.Type type = value.type();
                Object val = sourceContext.get(key);
                // A missing MUST key fails with a message naming the behavior class and key. A
                // missing optional key is written as null, except for long fields.
                if (val == null && Value.Type.MUST == type) {
                    throw new IllegalArgumentException(String.format("[%s|%s] is invalid",
                            behaviorClass.getName(), key));
                }
                try {
                    if (field.getType().isEnum()) {
                        ReflectUtils.setFieldEnumValue(input, field, val);
                    } else if (field.getType() == Long.class || field.getType() == long.class) {//防止null传入long出错
                        if (val == null) {
                            val = "0";
                        }
                        ReflectUtils.setFieldValue(input, field, Long.valueOf(val.toString()));
                    } else {
                        ReflectUtils.setFieldValue(input, field, val);
                    }
                } catch (NoSuchFieldException e) {
                    // Rewrapped as unchecked, keeping only the message.
                    throw new RuntimeException(e.getMessage());
                } catch (IllegalArgumentException e) {
                    throw e;
                }
            }
        }
        return input;
    }

    public GenerationContext generateOutput(OutputContext output, Class<? extends Behavior> behaviorClass) {
        // Holds only the output's annotated values; nothing from the source context is carried
        // forward, so each behavior sees just what the previous one produced.
        GenerationContext destContext = new GenerationContext();
        for (Field field : ReflectUtils.getDeclaredFields(output.getClass())) {
            Value value = field.getAnnotation(Value.class);
            if (null != value) {
                String key = value.value();
                Object val = null;
                try {
                    val = ReflectUtils.getFieldValue(output, field);
                } catch (NoSuchFieldException e) {
                }
                // Every annotated output field must be set; a failed field lookup also leaves val
                // null and ends up here.
                if (null == val) {
                    throw new RuntimeException(String.format("must set value[%s] before return %s.run()", key,
                            behaviorClass));
                }
                destContext.set(key, val);
            }
        }
        return destContext;
    }

    @Override
    public Executor setBehavior(Behavior behavior) {
        this.behavior = behavior;
        return this;
    }

    @Override
    public Executor setNext(Executor next) {
        this.next = next;
        return this.next;
    }

    @Override
    public Executor setExceptionHandler(ExceptionHandler exceptionHandler) {
        this.exceptionHandler = exceptionHandler;
        if (null != next) {
            this.next.setExceptionHandler(exceptionHandler);
        }
        return this;
    }

    @Override
    public Executor setProgressListener(Behavior.ProgressListener progressListener) {
        this.progressListener = progressListener;
        return this;
    }

    @Override
    public Executor setStatListener(Behavior.StatListener statListener) {
        this.statListener = statListener;
        return this;
    }

}
