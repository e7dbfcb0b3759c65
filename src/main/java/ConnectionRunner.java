import javax.microedition.io.Connector;
import javax.microedition.io.SocketConnection;

final class ConnectionRunner implements Runnable {
	private Controller controller;
	private final String textS2;
	
	/**
	 * Keeps the controller it sets up and the address later handed to Connector.open; the
	 * connection work runs in run(), on whatever thread is given this runner.
	 */
	ConnectionRunner(Controller _controller, String _textS2) {
		controller=_controller;
		textS2=_textS2;
	}

	@Override
	public final void run() {
		Controller.connected=false;
		new Thread(new DelayedStarter()).start();
		controller.ready=true;

		// LOWER THREAD PRIORITY
		Thread.currentThread().setPriority(Thread.MIN_PRIORITY);

		controller.running=true;

		try {
			// ESTABLISH CONNECTION
			String textS5 = textS2;
			controller.connection = (SocketConnection)Connector.open(textS5);

			// SET UP OUTPUT STREAM
			Controller.setOutput(controller, controller.connection.openDataOutputStream());

			controller.input = controller.connection.openDataInputStream();

			// START READER THREAD
			new Thread(Controller.createReader(controller)).start();
			
			// START LISTENER THREAD
			controller.listener = new Thread(new Listener(controller));
			controller.listener.start();
			
			controller.startTime = System.currentTimeMillis();

			// SEND INITIAL MESSAGE
			Controller.sendMessage(controller, new Buffer((byte)0xE5));
			
			// Cleared only once the initial message is sent; any earlier exception leaves ready
			// true.
			controller.ready=false;
			SocketSession session=controller.socket;
		} catch(Exception e) {
			// The pause gives the other threads time to set Controller.connected before it is
			// checked.
			try {
				Thread.sleep(500);
			} catch(InterruptedException e1) {
			}

			// AFTER SLEEP, IF FAILED CONNECTION, THEN FRIENDLY CLOSEDOWN
			if(!Controller.connected && controller.socket!=null) {
				controller.close();
				controller.socket.closeAll();
			}
		}
	}	
}
